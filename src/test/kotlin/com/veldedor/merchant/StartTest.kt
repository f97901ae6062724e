package com.veldedor.merchant

import com.veldedor.merchant.presentation.signin.SigninController
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Also the README's start command: it prints which screen shows and its texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestSupport() {

    @Test
    fun launchWithNoStoredTokenShowsSignin() {
        launch()
        val signin = waitFor<SigninController>()
        assertNotNull(signin.view!!.findViewById(R.id.signin))
        println("Screen: ${signin.javaClass.simpleName}")
        texts(signin.view!!).forEach { println("  $it") }
    }
}
