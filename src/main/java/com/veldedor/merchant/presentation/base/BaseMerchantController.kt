/*
 * Base for merchant screens that wires a toolbar's navigation icon to back handling when attached,
 * and serves the controller's view as the container for synthetic lookups.
 */
package com.veldedor.merchant.presentation.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.veldedor.presentation.controller.BaseController
import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.view.BaseView
import kotlinx.android.extensions.LayoutContainer

abstract class BaseMerchantController<V : BaseView, P : BasePresenter<V>>(args: Bundle = Bundle()) :
    BaseController<V, P>(args), LayoutContainer {

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The toolbar id comes from the core module; a layout without it yields null, so the
        // listener is skipped.
        val toolbar: Toolbar? = view.findViewById(com.veldedor.core.R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            // Back handling goes to the router, which decides whether to pop this screen.
            router.handleBack()
        }

    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
    }

    /**
     * Synthetic lookups go through the controller's current view, which must exist: reading it
     * before creation or after destruction throws.
     */
    override val containerView: View
        get() = view!!
}
