/*
 * Goes home by passing a new HomeController to the router's single.
 */
package com.veldedor.merchant.presentation.info

import com.veldedor.merchant.presentation.home.HomeController
import com.bluelinelabs.conductor.Router

class InfoNavigatorImpl : InfoNavigator {


    override fun goHome(router: Router) {
       router.single(HomeController())
    }
}
