/*
 * Checks Home after a sign-in through the UI: the toolbar title carries the merchant name, and a
 * greeting shows the employee name and is hidden when that name is empty. Both survive an activity
 * recreated from saved state while the server cannot be reached. Signing out through the menu
 * empties the stored token, so later launches open on sign-in. The last test drives Home's
 * presenter through PresenterActionDecorator and checks that the progress dialog stays up while
 * any tracked action is still running.
 */
package com.veldedor.merchant.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.merchant.AppTestSupport
import com.veldedor.merchant.HostActivity
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.home.HomeController
import com.veldedor.merchant.presentation.signin.SigninController
import com.veldedor.presentation.presenter.PresenterActionDecorator
import com.veldedor.presentation.util.rx.trackAction
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Home's header and signing out, as an employee sees them after signing in through the UI.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestSupport() {

    private fun header(): Pair<Toolbar, TextView> {
        val view = waitFor<HomeController>().view!!
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The title is filled in once the merchant has loaded, so reading it earlier would see an
        // empty title.
        waitUntil("merchant name") { toolbar.title?.isNotEmpty() == true }
        return toolbar to view.findViewById(R.id.tvEmploeeName)
    }

    @Test
    fun headerShowsMerchantAndEmployeeAndSurvivesRestore() {
        launch()
        signIn("anna", "1001", "anna-pass1")
        header().let { (toolbar, greeting) ->
            assertEquals("Café Aurora", toolbar.title)
            assertEquals("Hi Anna Petrova", greeting.text.toString())
            assertEquals(View.VISIBLE, greeting.visibility)
        }

        // A new activity from the saved state, with the server out of reach: the header can only
        // come from the restored controller state.
        val saved = Bundle().also { activity!!.pause().saveInstanceState(it).stop() }
        // The API base URL property now points where nothing listens, so no server load can
        // succeed and the header must come from the bundle.
        System.setProperty("veldedor.api.url", "http://127.0.0.1:1")
        // Assigning activity makes the later uses of it in this test read the recreated activity.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup(saved)
        header().let { (toolbar, greeting) ->
            assertEquals("Café Aurora", toolbar.title)
            assertEquals("Hi Anna Petrova", greeting.text.toString())
            assertEquals(View.VISIBLE, greeting.visibility)
        }
    }

    @Test
    fun emptyEmployeeNameHidesTheGreeting() {
        launch()
        signIn("till", "2002", "till-pass1")
        val (toolbar, greeting) = header()
        assertEquals("Lumen Books", toolbar.title)
        // This employee's name is empty, so the greeting is hidden rather than shown with a blank
        // name.
        assertEquals(View.GONE, greeting.visibility)
    }

    @Test
    fun logoutClearsTheTokenAndShowsSigninAlsoOnTheNextStart() {
        launch()
        signIn("anna", "1001", "anna-pass1")
        val toolbar = waitFor<HomeController>().view!!.findViewById<Toolbar>(R.id.toolbar)
        assertFalse(graph<TokenStorage>().isEmpty())

        // The menu action is invoked directly, as a tap on the logout item would invoke it.
        toolbar.menu.performIdentifierAction(R.id.logout, 0)
        waitFor<SigninController>()
        assertTrue(graph<TokenStorage>().isEmpty())

        // A fresh launch finds no token and opens on sign-in.
        launch()
        waitFor<SigninController>()
    }

    @Test
    fun progressShowsUntilTheLastOfTwoOverlappingActionsEnds() {
        launch()
        signIn("anna", "1001", "anna-pass1")
        header()
        // The decorator wraps Home's presenter and, once subscribed, shows or hides the progress
        // dialog as tracked actions start and end.
        val tracker = PresenterActionDecorator(waitFor<HomeController>().controllerPresenter).also { it.subscribe() }
        val first = SingleSubject.create<String>()
        val second = SingleSubject.create<String>()
        // Both subjects are tracked before either completes, so the two actions overlap.
        first.trackAction(tracker).subscribe()
        second.trackAction(tracker).subscribe()

        first.onSuccess("one")
        // Idling the main looper runs any pending work before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The second action is still running, so the dialog stays up; it closes only after the
        // second one ends.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        second.onSuccess("two")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
