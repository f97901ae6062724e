/*
 * Covers the merchant's redeem path: Home's scan card starts the capture activity for a result, a
 * scanned user id and offer id open the Approve screen with the offer and its limits, and
 * approving asks for fine location before the Info screen. scan answers the request that startScan
 * started with a result intent shaped like the scanner's, so no camera is involved, and approve
 * answers the location request either way. The counts checked come from the test server, which the
 * tests read back through redeemCount and add to with addRedeems.
 */
package com.veldedor.merchant.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.veldedor.merchant.AppTestSupport
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.approve.ApproveRedeemController
import com.veldedor.merchant.presentation.home.HomeController
import com.veldedor.merchant.presentation.info.InfoController
import com.veldedor.merchant.presentation.scan.CaptureActivityScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Scanning a customer's QR code on Home, the Approve screen it opens, and approving a redeem up to
 * the Info screen, signed in as anna of Café Aurora.
 */
@RunWith(RobolectricTestRunner::class)
class ApproveTest : AppTestSupport() {

    /** Clicks Home's scan card and returns the capture intent it started for result. */
    private fun startScan(): Intent {
        waitFor<HomeController>().view!!.findViewById<View>(R.id.scan).performClick()
        // The start is polled for because the click's handling may not have run yet; the next line
        // removes the started intent from the shadow's queue, so an old request cannot satisfy a
        // later call's wait.
        waitUntil("capture started") { shadowOf(activity!!.get()).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity!!.get()).nextStartedActivityForResult
        // Pins the request code the scan is started with; receiveResult finds the request by the
        // returned intent and answers with that code.
        assertEquals(49374, started.requestCode)
        return started.intent
    }

    /** The scanner's result intent for the scanned text, delivered to the started request. */
    private fun scan(text: String) {
        // The scanned text goes under the scanner library's result key with the QR format; a text
        // such as "client-1,1" is a user id and an offer id, as the counts later read back for
        // user client-1 and offer 1 show.
        val result = Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text)
            .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE")
        // Each scan starts its own capture first, so the result always answers a fresh request.
        shadowOf(activity!!.get()).receiveResult(startScan(), Activity.RESULT_OK, result)
    }

    private fun signedIn() {
        launch()
        signIn("anna", "1001", "anna-pass1")
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Approving asks for fine location; whether it is granted or denied, the flow must reach Info,
     * whose view is returned.
     */
    private fun approve(granted: Boolean): View {
        val host = activity!!.get()
        waitFor<ApproveRedeemController>().view!!.findViewById<View>(R.id.btnApprove).performClick()
        waitUntil("permission request") { shadowOf(host).lastRequestedPermission != null }
        val request = shadowOf(host).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Granting in the shadow application as well makes later permission checks agree with the
        // result given to the callback; for a denial nothing is granted.
        if (granted) shadowOf(host.application).grantPermissions(*request.requestedPermissions)
        // The callback is called directly with one result per requested permission, all of them
        // the same.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return waitFor<InfoController>().view!!
    }

    @Test
    fun scanCardStartsTheCaptureActivityWhichShowsItsLayout() {
        signedIn()
        val intent = startScan()
        // The intent names the app's own capture activity.
        assertEquals(CaptureActivityScan::class.java.name, intent.component!!.className)

        // Robolectric has no camera: the scanner only asks for the camera permission (not granted
        // here; granted, the camera fails to open and the scanner shows its error dialog).
        val capture = Robolectric.buildActivity(CaptureActivityScan::class.java, intent).setup().get()
        assertNotNull(capture.findViewById<DecoratedBarcodeView>(R.id.vScan))
        // FLAG_SECURE keeps the scanner's window out of screenshots and non-secure displays.
        assertTrue(capture.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // single() also fails if anything besides the camera was requested.
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).lastRequestedPermission.requestedPermissions.single())
        // The toolbar's navigation button is an ImageButton child; the first such child is clicked
        // and must finish the activity.
        val toolbar = capture.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()   // back arrow
        assertTrue(capture.isFinishing)
    }

    @Test
    fun approveShowsTheOfferThenTheInfoAndCountsTheRedeem() {
        signedIn()
        scan("client-1,1")
        val approve = waitFor<ApproveRedeemController>().view!!
        assertEquals("Free espresso", approve.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Free espresso", approve.text(R.id.tvDealTitle))
        assertEquals("A free espresso with any pastry.", approve.text(R.id.tvDealDescription))
        // The expiry reads as a lowercase month abbreviation, day and year; the rendered text is
        // the failure message, so a mismatch shows what was rendered.
        assertTrue(approve.text(R.id.tvExpires), approve.text(R.id.tvExpires).matches(Regex("expires [a-z]{3} \\d+, \\d{4}")))  // 30 days: a date
        // With the offer available, the deal logo shows and the info block's top margin is
        // approve_deal_info_padding_top; the spent case checks the opposite.
        assertEquals(View.VISIBLE, approve.findViewById<View>(R.id.ivLogoDeal).visibility)
        assertEquals(approve.resources.getDimensionPixelSize(R.dimen.approve_deal_info_padding_top),
            (approve.findViewById<View>(R.id.vDealInfo).layoutParams as RelativeLayout.LayoutParams).topMargin)
        // Offer 1 starts at 2 of 100 redeems and this user at 1 of 3; both limits leave room, so
        // the not-available message is hidden.
        assertEquals("Redeemed: 2 of 100", approve.text(R.id.tvDealsTotal))
        assertEquals("By this user: 1 of 3", approve.text(R.id.tvByUserTotal))
        assertEquals(View.GONE, approve.findViewById<View>(R.id.tvApproveNotAvailable).visibility)

        val info = approve(granted = true)
        // The server count for this user and offer goes from 1 to 2, and Info's remaining line
        // follows from it: 3 − 2 = 1 of 3.
        assertEquals(2, server.redeemCount(1, "client-1"))
        assertEquals("Free espresso", info.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Alice Moreau", info.text(R.id.tvUser))
        assertEquals("Free espresso redeemed", info.text(R.id.tvMessage))
        assertEquals("1 of 3 redeems remaining", info.text(R.id.tvRemainingCount))
        val picture = info.findViewById<ImageView>(R.id.ivUser)
        waitUntil("user picture") {                      // alice.png is 1x1; Picasso delivers in delayed batches
            // Idling the main looper for 200 ms on each check lets delayed deliveries run; the
            // wait ends once the decoded bitmap is in the view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            (picture.drawable as? BitmapDrawable)?.bitmap?.width == 1
        }

        info.findViewById<View>(R.id.btnHome).performClick()
        // Back on Home, a second scan of the same code reloads the counts: the offer at 3 of 100
        // and the user at 2 of 3.
        scan("client-1,1")
        val again = waitFor<ApproveRedeemController>().view!!
        assertEquals("Redeemed: 3 of 100", again.text(R.id.tvDealsTotal))
        assertEquals("By this user: 2 of 3", again.text(R.id.tvByUserTotal))
    }

    @Test
    fun whatTheServerRefusesShowsTheWrongQrSnackbar() {
        signedIn()
        // Texts are read from the whole window so the snackbar is found wherever it is attached.
        val screen = activity!!.get().window.decorView
        for (text in listOf("client-1,4", "client-9,1", "not a code")) {   // another merchant's offer, unknown user, bad text
            scan(text)
            waitUntil("snackbar for $text") { "Wrong QR code" in texts(screen) }
            // Each refusal leaves Home as the shown controller.
            waitFor<HomeController>()
            // The next pass waits for the same text, so this snackbar must be gone first; idling a
            // second of main-looper time on each check lets its timeout run.
            waitUntil("snackbar gone") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); "Wrong QR code" !in texts(screen) }
        }
    }

    @Test
    fun spentLimitsShowTheNotAvailableMessageAndNoApprove() {
        signedIn()
        scan("client-1,2")                               // 3 of 3 redeemed; Alice 1 of 1 too: the offer's message wins
        var approve = waitFor<ApproveRedeemController>().view!!
        // When both limits are spent, the offer's message is the one shown.
        assertEquals("This offer has no redeems left", approve.text(R.id.tvApproveNotAvailable))
        assertEquals(View.VISIBLE, approve.findViewById<View>(R.id.tvApproveNotAvailable).visibility)
        assertEquals(View.GONE, approve.findViewById<View>(R.id.btnApprove).visibility)
        // Without an approvable offer the logo hides and the info block's top margin is
        // approve_deal_info_padding_default.
        assertEquals(View.GONE, approve.findViewById<View>(R.id.ivLogoDeal).visibility)
        assertEquals(approve.resources.getDimensionPixelSize(R.dimen.approve_deal_info_padding_default),
            (approve.findViewById<View>(R.id.vDealInfo).layoutParams as RelativeLayout.LayoutParams).topMargin)

        activity!!.get().onBackPressed()
        // Two more redeems of offer 1 for this user bring the user to 1 + 2 = 3 of 3 while the
        // offer, at 2 + 2 = 4 of 100, still has room, so the user's message shows.
        server.addRedeems(1001, 2, offerId = 1, userId = "client-1")
        scan("client-1,1")                               // Alice 3 of 3, the offer 4 of 100
        approve = waitFor<ApproveRedeemController>().view!!
        assertEquals("This user has no redeems left for this offer", approve.text(R.id.tvApproveNotAvailable))
        assertEquals(View.VISIBLE, approve.findViewById<View>(R.id.tvApproveNotAvailable).visibility)
        assertEquals(View.GONE, approve.findViewById<View>(R.id.btnApprove).visibility)
    }

    @Test
    fun refusedLocationPermissionStillApproves() {
        signedIn()
        scan("client-2,1")
        // Denying location does not stop the approval: the server count for this user goes from 1
        // to 2 and Info shows 1 of 3 remaining.
        val info = approve(granted = false)
        assertEquals(2, server.redeemCount(1, "client-2"))
        assertEquals("Bob Keller", info.text(R.id.tvUser))
        assertEquals("1 of 3 redeems remaining", info.text(R.id.tvRemainingCount))
    }
}
