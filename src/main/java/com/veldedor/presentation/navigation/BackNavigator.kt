/*
 * Back handling that reports whether the given router consumed the back press.
 */
package com.veldedor.presentation.navigation

import com.bluelinelabs.conductor.Router

interface BackNavigator {

    fun back(router: Router): Boolean = router.handleBack()
}
