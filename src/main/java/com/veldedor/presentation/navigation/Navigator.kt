/*
 * Router extensions that push, replace or reset controllers, each wrapped in a horizontal-slide
 * transaction tagged with the controller's simple class name, so fromStack can later pop back to
 * it by class.
 */
package com.veldedor.presentation.navigation

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

interface Navigator : BackNavigator, ParentNavigator {

    fun Router.to(controller: Controller) =
        pushController(defaultTransaction(controller))

    fun Router.go(controller: Controller) =
        replaceTopController(defaultTransaction(controller))

    /**
     * Unlike to and go, resetting the root skips animation unless animate is true.
     */
    fun Router.single(controller: Controller, animate: Boolean = false) =
        setRoot(defaultTransaction(controller, animate))

    /**
     * Animated changes take 150 ms; a duration of 0 switches instantly.
     */
    private fun defaultTransaction(controller: Controller, animate: Boolean = true) =
        RouterTransaction.with(controller)
            .pushChangeHandler(HorizontalChangeHandler(if (animate) 150L else 0L))
            .popChangeHandler(HorizontalChangeHandler(if (animate) 150L else 0L))
            .tag(controller.javaClass.simpleName)

    fun <T : Controller> Router.fromStack(clazz: Class<T>): Boolean {
        return popToTag(clazz.simpleName)
    }
}
