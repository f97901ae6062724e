/*
 * Wires shared dialog, progress and keyboard handling into a Conductor controller's lifecycle.
 * When the controller gets a context, both delegates are resolved from that context's Kodein
 * container. The progress delegate attaches on view attach, and both delegates detach before the
 * view leaves, followed by hiding the keyboard. showProgress and hideProgress forward to the
 * progress delegate, so postContextAvailable must run before any other member or the lateinit
 * fields throw.
 */
package com.veldedor.presentation.controller.lifecycle

import android.content.Context
import android.view.View
import com.veldedor.core.kodein.getInstance
import com.veldedor.presentation.controller.common.context
import com.veldedor.presentation.dialog.DialogDelegate
import com.veldedor.presentation.util.extension.KeyboardUtils
import com.veldedor.presentation.util.tracker.progress.ProgressHolder
import com.veldedor.presentation.util.tracker.progress.delegate.ProgressDialogDelegate
import com.bluelinelabs.conductor.Controller

class CommonLifecycleDelegate : Controller.LifecycleListener(), ProgressHolder {
    private lateinit var progressDialogDelegate: ProgressDialogDelegate
    private lateinit var dialogDelegate: DialogDelegate

    override fun postContextAvailable(controller: Controller, context: Context) {
        super.postContextAvailable(controller, context)

        // Runs on every new context, so the delegates are re-resolved rather than kept across
        // contexts.
        progressDialogDelegate = context.getInstance()
        dialogDelegate = context.getInstance()
    }

    override fun postAttach(controller: Controller, view: View) {
        super.postAttach(controller, view)

        progressDialogDelegate.attach(controller.context())
    }

    override fun preDetach(controller: Controller, view: View) {
        super.preDetach(controller, view)
        // Releases the delegates before the view goes, so no dialog outlives it.
        progressDialogDelegate.detach()
        dialogDelegate.detach()

        controller.hideKeyboard()
    }

    override fun showProgress() {
        progressDialogDelegate.showProgress()
    }

    override fun hideProgress() {
        progressDialogDelegate.hideProgress()
    }

    /**
     * preDetach ignores the Boolean result.
     */
    private fun Controller.hideKeyboard(): Boolean =
        KeyboardUtils.hideKeyboard(context())
}
