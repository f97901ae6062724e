/*
 * Finds the router of the parent controller behind this router's backstack.
 */
package com.veldedor.presentation.navigation

import com.bluelinelabs.conductor.Router

interface ParentNavigator {

    fun Router.parent(): Router? {
        return if (backstackSize == 1) {
            backstack.first().controller().parentController?.router
        } else {
            // With three entries this reads index 1, the entry just below the top.
            backstack[backstackSize - 2].controller().parentController?.router
        }
    }
}
