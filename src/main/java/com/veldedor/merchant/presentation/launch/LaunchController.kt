/*
 * Launch screen controller: the LaunchView callbacks pass the controller's router to
 * LaunchNavigator, which opens home or sign-in.
 */
package com.veldedor.merchant.presentation.launch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldedor.merchant.R
import com.veldedor.presentation.controller.BaseController
import com.veldedor.presentation.controller.common.viewMaker
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class LaunchController : BaseController<LaunchView, LaunchPresenter>(), LaunchView {

    override val controllerPresenter: LaunchPresenter by instance()
    override val viewFactory: (LayoutInflater, ViewGroup) -> View by viewMaker(R.layout.controller_launch)
    /**
     * Calls LaunchModule's invoke operator, so each controller builds its own Kodein module named
     * launch.
     */
    override val controllerModule: Kodein.Module = LaunchModule()
    private val navigator: LaunchNavigator by instance()

    override fun goAuthorized(animated: Boolean) {
        // Inside apply, this is the router itself, so the navigator gets the same Router that
        // goUnauthorized passes.
        router.apply {
            navigator.goAuthorized(this)
        }
    }

    override fun goUnauthorized() {
        navigator.goUnauthorized(router)
    }
}
