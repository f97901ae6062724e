/*
 * Shows and hides a single progress AlertDialog through a weakly held Context. The dialog is built
 * by the injected factory. attach must run before showProgress, because contextRef is lateinit and
 * reading it earlier throws. detach dismisses any open dialog.
 */
package com.veldedor.presentation.util.tracker.progress.delegate

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.veldedor.presentation.util.tracker.progress.ProgressDialogFactory
import com.veldedor.presentation.util.tracker.progress.ProgressHolder
import java.lang.ref.WeakReference

class ProgressDialogDelegate(private val progressDialogFactory: ProgressDialogFactory = ProgressDialogFactory) : ProgressHolder {

    /**
     * Held weakly so the delegate does not keep the Context alive; once it is collected,
     * showProgress silently shows nothing.
     */
    private lateinit var contextRef: WeakReference<Context>
    private var progress: AlertDialog? = null

    fun attach(context: Context) {
        this.contextRef = WeakReference(context)
    }

    fun detach() {
        this.hideProgress()
    }

    override fun showProgress() {
        // Dismissing first keeps at most one dialog open when showProgress is called twice in a
        // row.
        dismiss()

        execInContext {
            this.createProgress(it)
                .show()
        }
    }

    override fun hideProgress() {
        dismiss()
    }

    private fun createProgress(context: Context): AlertDialog {
        return progressDialogFactory.createProgress(context).create().also {
            this.progress = it
        }
    }

    private fun dismiss() {
        progress?.dismiss()
        progress = null
    }

    private fun execInContext(func: (Context) -> Unit) {
        contextRef.get()?.let { func(it) }
    }

}
