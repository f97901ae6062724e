/*
 * Looks up a controller of a given type in a router's backstack.
 */
@file:JvmName("NavigatorKt")

package com.veldedor.presentation.navigation

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

private inline fun <reified T : Controller> Router.findAttached(): T? {
    return backstack.map { it.controller() }
        .let { controllers ->
            controllers.find {
                // Only an attached instance counts, and the first match in backstack order wins.
                it is T && it.isAttached
            } as T?
        }
}
