package com.veldedor.merchant

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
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

    private fun texts(view: View): List<String> = when (view) {
        is TextInputLayout -> listOfNotNull(view.hint?.let { "[$it]" })
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
