/*
 * Covers signing in and the session token: a sign-in through the UI stores the token and later
 * launches reuse it. An expired, malformed or server-rejected token counts as signed out or fails
 * with the server's message. Field checks are driven by editing the inputs, and the tests check
 * that invalid input sends no request, that refused credentials mark the fields, and that a forced
 * password change ends on Home. Network errors are checked on ErrorDispatcher directly, without
 * the UI.
 */
package com.veldedor.merchant.signin

import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.core.error.NetworkDisableException
import com.veldedor.core.error.ServerException
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.domain.signup.entity.SessionToken
import com.veldedor.merchant.AppTestSupport
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.force.ForcePasswordController
import com.veldedor.merchant.presentation.home.HomeController
import com.veldedor.merchant.presentation.signin.SigninController
import com.veldedor.stubs.server.ApiServer
import io.janet.helper.JanetActionException
import io.janet.http.exception.HttpServiceException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class SigninTest : AppTestSupport() {

    /**
     * Null when the layout shows no error.
     */
    private fun error(layout: Int) =
        topController()!!.view!!.findViewById<TextInputLayout>(layout).error?.toString()

    private fun type(field: Int, text: String) =
        topController()!!.view!!.findViewById<EditText>(field).setText(text)

    @Test
    fun signinStoresTheTokenAndGoesHomeAndTheNextStartRestoresIt() {
        launch()
        signIn("anna", "1001", "anna-pass1")
        waitFor<HomeController>()
        // The tracked request showed the progress dialog, and closed it when done.
        val progress: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(!progress.isShowing)

        // The second launch finds the stored token and opens Home without signing in.
        launch()
        waitFor<HomeController>()
    }

    @Test
    fun expiredOrBrokenStoredTokenCountsAsSignedOut() {
        // A negative lifetime makes the server issue tokens that have already expired, so signing
        // in succeeds but the next launch treats the stored token as signed out.
        server.tokenTtlSeconds = -60
        launch()
        signIn("anna", "1001", "anna-pass1")
        waitFor<HomeController>()
        launch()
        waitFor<SigninController>()

        // A stored token that is not a JWT also counts as signed out.
        graph<TokenStorage>().save(SessionToken("not-a-jwt"))
        launch()
        waitFor<SigninController>()
    }

    @Test
    fun aStoredTokenTheServerRejectsEndsWithTheServersMessage() {
        launch()
        signIn("anna", "1001", "anna-pass1")
        waitFor<HomeController>()
        // A new server signs with a new key, so it rejects the stored token.
        server.stop()
        server = ApiServer().start()
        // The app reads its base URL from this property, so later requests reach the new server.
        System.setProperty("veldedor.api.url", server.baseUrl)

        // Calls the use case directly; the new server rejects the stored token, and the error
        // carries its description.
        graph<RedeemUseCase>().historyMerchant(1).test().await()
            .assertError(ServerException(description = "Invalid or expired token"))
    }

    @Test
    fun timeoutsAndUnknownHostsAreNetworkErrors() {
        val dispatcher = graph<ErrorDispatcher>()
        for (cause in listOf(SocketTimeoutException(), UnknownHostException())) {
            // Each cause is wrapped as a failed HTTP action arrives, an HttpServiceException
            // inside a JanetActionException, and each must be mapped to NetworkDisableException.
            val error = JanetActionException(HttpServiceException(cause), Any())
            assertTrue(dispatcher.dispatch(error) is NetworkDisableException)
        }
    }

    @Test
    fun eachFieldCheckShowsItsMessageAndInvalidInputIsNotSent() {
        launch()
        waitFor<SigninController>()
        // Checks run on edits, so each field is first given text and then cleared to show its
        // empty message.
        type(R.id.signinInputUserId, "x")
        type(R.id.signinInputUserId, "")
        assertEquals("User ID should not be empty", error(R.id.signinInputUserIdLayout))
        type(R.id.signinInputMerchantId, "x")
        type(R.id.signinInputMerchantId, "")
        assertEquals("Merchant ID should not be empty", error(R.id.signinInputMerchantIdLayout))
        type(R.id.signinInputMerchantId, "123")
        // Three characters are one short of the minimum of four.
        assertEquals("Merchant ID should be at least 4 characters", error(R.id.signinInputMerchantIdLayout))
        type(R.id.signinInputMerchantId, "1001")
        type(R.id.signinInputUserId, "anna")

        // An empty password shows its message when the button or Done is pressed, and nothing is sent.
        topController()!!.view!!.findViewById<View>(R.id.signin).performClick()
        assertEquals("Password should not be empty", error(R.id.signinInputPasswordLayout))
        // The merchant id given here has three characters, so the form stays invalid and pressing
        // Done must not send anything.
        signIn("anna", "100", "anna-pass1")
        topController()!!.view!!.findViewById<TextView>(R.id.signinInputPassword)
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The sleep and an immediately true wait give time for any request started by the press to
        // show. After that the screen must still be sign-in, and no progress dialog may ever have
        // appeared.
        Thread.sleep(300)
        waitUntil { true }
        assertTrue(topController() is SigninController)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun refusedCredentialsMarkTheFields() {
        launch()
        signIn("anna", "1001", "wrong")
        waitUntil("password error") { error(R.id.signinInputPasswordLayout) == "Invalid password" }
        // A wrong password marks only the password field.
        assertNull(error(R.id.signinInputUserIdLayout))

        signIn("nobody", "1001", "anna-pass1")
        waitUntil("credentials error") { error(R.id.signinInputPasswordLayout) == "Invalid merchant id or user id" }
        // A single space puts both id fields into the error state without repeating the message,
        // which appears once under the password.
        assertEquals(" ", error(R.id.signinInputUserIdLayout))
        assertEquals(" ", error(R.id.signinInputMerchantIdLayout))
    }

    @Test
    fun forcedPasswordChangeSignsInAgainWithTheNewPassword() {
        launch()
        signIn("boris", "1001", "temp-4821")
        // This account's password is temporary, so signing in leads to the forced change screen
        // instead of Home.
        val force = waitFor<ForcePasswordController>()
        val input = force.view!!.findViewById<EditText>(R.id.passwordInput)
        // As on sign-in, the empty message shows only after the field is typed into and then
        // cleared.
        input.setText("x")
        input.setText("")
        assertEquals("password should not be empty",
            force.view!!.findViewById<TextInputLayout>(R.id.passwordLayout).error)

        // The server refuses the old password as the new one; its message is shown.
        input.setText("temp-4821")
        force.view!!.findViewById<View>(R.id.passwordChange).performClick()
        waitUntil("refusal message") {
            "The new password must not be empty or equal to the old one" in texts(activity!!.get().window.decorView)
        }

        input.setText("boris-new1")
        force.view!!.findViewById<View>(R.id.passwordChange).performClick()
        // An acceptable new password is accepted and the app signs in with it, ending on Home.
        waitFor<HomeController>()
    }
}
