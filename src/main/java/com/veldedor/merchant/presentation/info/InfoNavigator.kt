/*
 * Navigation contract for the info screen, with one route back home.
 */
package com.veldedor.merchant.presentation.info

import com.veldedor.presentation.navigation.Navigator
import com.bluelinelabs.conductor.Router

interface InfoNavigator : Navigator {

    fun goHome(router: Router)
}
