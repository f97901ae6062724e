/*
 * Adds a default step for the forced-password flow that passes a new HomeController to the
 * router's single.
 */
package com.veldedor.merchant.presentation.force

import com.veldedor.merchant.presentation.home.HomeController
import com.veldedor.presentation.navigation.Navigator
import com.bluelinelabs.conductor.Router

interface ForcePasswordNavigator : Navigator{
    fun goHome(router: Router) = router.single(HomeController())

}
