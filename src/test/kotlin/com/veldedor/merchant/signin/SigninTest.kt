package com.veldedor.merchant.signin

import com.veldedor.merchant.AppTestSupport
import com.veldedor.merchant.presentation.home.HomeController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SigninTest : AppTestSupport() {

    @Test
    fun signinGoesHome() {
        launch()
        signIn("anna", "1001", "anna-pass1")
        waitFor<HomeController>()
    }
}
