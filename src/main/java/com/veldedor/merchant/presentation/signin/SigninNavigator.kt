package com.veldedor.merchant.presentation.signin

import com.veldedor.merchant.presentation.force.ForcePasswordController
import com.veldedor.merchant.presentation.home.HomeController
import com.veldedor.presentation.navigation.Navigator
import com.bluelinelabs.conductor.Router

interface SigninNavigator: Navigator {

    /**
     * The forced password change uses the Navigator's to, while sign-in success below uses go,
     * each with a new controller.
     */
    fun goChangePassword(router: Router) = router.to(ForcePasswordController())

    fun goSigned(router: Router) = router.go(HomeController())

}
