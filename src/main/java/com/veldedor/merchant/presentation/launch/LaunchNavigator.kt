/*
 * Launch-screen routes: the default methods pass a new HomeController or SigninController to
 * router.single, so implementations need no code.
 */
package com.veldedor.merchant.presentation.launch

import com.veldedor.merchant.presentation.home.HomeController
import com.veldedor.merchant.presentation.signin.SigninController
import com.veldedor.presentation.navigation.Navigator
import com.bluelinelabs.conductor.Router

interface LaunchNavigator : Navigator {

    fun goAuthorized(router: Router) = router.single(HomeController())

    fun goUnauthorized(router: Router) = router.single(SigninController())
}
