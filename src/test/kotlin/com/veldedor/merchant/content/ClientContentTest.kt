/*
 * Tests sign in through SigninUsecase, then take content use cases from App's graph. The local
 * await turns the main looper until each Single ends, because some results arrive on the main
 * thread. Expected numbers follow the server's seeded data: offer 3 has expired, the first
 * client's bonus is 40, and deal 1 has 98 of 100 left. Two tests switch users or add redeems on
 * the server midway to tell stored answers from forced ones. signUp and decode work directly with
 * the server and with ZXing, outside the app.
 */
package com.veldedor.merchant.content

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.veldedor.core.location.Location
import com.veldedor.core.qr.QrCodeProcessor
import com.veldedor.domain.deals.DealsUseCase
import com.veldedor.domain.locations.LocationsUseCase
import com.veldedor.domain.profile.ProfileUseCase
import com.veldedor.domain.profile.entity.Status
import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.domain.rewards.RewardsUseCase
import com.veldedor.domain.signin.SigninUsecase
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.success
import com.veldedor.domain.signup.entity.user.Gender
import com.veldedor.merchant.AppTestSupport
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The customer's content calls of the shared domain layer, taken from App's graph and run against
 * the API stand-in, signed in as a client.
 */
@RunWith(RobolectricTestRunner::class)
class ClientContentTest : AppTestSupport() {

    @Test
    fun profileBonusAndOffersComeFromTheServer() {
        signInWith("+15550000001", "alice-pass1")
        val useCase = graph<ProfileUseCase>()

        val profile = useCase.profile().await()
        assertEquals("Alice Moreau", profile.name)
        assertEquals("client-1", profile.uid)
        assertEquals(Gender.FEMALE, profile.gender)

        val bonus = useCase.bonus().await()
        assertEquals(40f, bonus.value)  // four seeded redeems
        assertEquals(Status.NONE, bonus.status)
        assertEquals(Status.SILVER, bonus.nextStatus)
        assertEquals(10f, bonus.nextStatusPoints)

        val offers = useCase.offers().await()
        assertEquals(listOf(1, 2, 4, 5), offers.map { it.id })  // offer 3 has expired
        val croissant = offers.first { it.id == 2 }
        // hasRemaining is false because remaining is 0.
        assertFalse(croissant.hasRemaining)
        assertEquals(0, croissant.remaining)
        assertEquals("Café Aurora", croissant.merchantName)
        // The seeded latitude must survive the trip through the API to within 1e-9.
        assertEquals(52.3731, croissant.latitude, 1e-9)
        assertTrue(croissant.expDate.after(Date()))
        assertNull(croissant.distance)  // no location fix under Robolectric

        // offer(id) picks one offer from the list, and offer 4 is in it.
        assertEquals("Free bookmark", useCase.offer(4).await().title)
    }

    @Test
    fun cachedCallsComeFromStorageAndForcedOnesFromTheServer() {
        signInWith("+15550000001", "alice-pass1")
        // Fetches the first client's profile, bonus and offers so that storage holds them.
        graph<ProfileUseCase>().run { profile().await(); bonus().await(); offers().await() }

        // Another client signs in and the bookmark offer is redeemed once more.
        server.addRedeems(2002, 1, offerId = 4, userId = "client-2")
        signInWith("+15550000003", "carol-pass1")
        val useCase = graph<ProfileUseCase>()

        // Without force, the calls answer from storage even after another client has signed in.
        // The new redeem is not seen, so offer 4 still shows 50 remaining.
        assertEquals("Alice Moreau", useCase.profile().await().name)
        assertEquals(40f, useCase.bonus().await().value)
        assertEquals(50, useCase.offers().await().first { it.id == 4 }.remaining)
        assertEquals(50, useCase.offer(4).await().remaining)

        // Forced calls ask the server for the current client and data. Offer 4 now has 50 − 1 = 49
        // remaining.
        assertEquals("Carol Diaz", useCase.profile(force = true).await().name)
        assertEquals(10f, useCase.bonus(force = true).await().value)
        assertEquals(49, useCase.offers(force = true).await().first { it.id == 4 }.remaining)

        // What was forced is stored.
        assertEquals("Carol Diaz", graph<ProfileUseCase>().profile().await().name)
        // Forced results replace what was stored, so calls without force now return them.
        assertEquals(10f, graph<ProfileUseCase>().bonus().await().value)
        assertEquals(49, graph<ProfileUseCase>().offer(4).await().remaining)
    }

    @Test
    fun unknownOfferIdFails() {
        signInWith("+15550000001", "alice-pass1")
        // The local await cannot be used because it asserts no errors, so the test waits for
        // termination itself.
        val observer = graph<ProfileUseCase>().offer(3).test()
        waitUntil("offer 3") { observer.isTerminated }
        observer.assertError(NoSuchElementException::class.java)  // offer 3 expired: not among the offers
    }

    @Test
    fun dealDetailsAndRewards() {
        signInWith("+15550000001", "alice-pass1")

        val deal = graph<DealsUseCase>().deal(1).await()
        // A deal's id is a String, while offer ids are Ints.
        assertEquals("1", deal.id)
        assertEquals("Free espresso", deal.name)
        assertEquals(100, deal.limit)
        assertEquals(98, deal.remaining)  // redeemed by client-1 and client-2
        assertEquals("A free espresso with any pastry.", deal.description)
        // Only the path is fixed; the host comes from the server's base URL.
        assertTrue(deal.image!!.endsWith("/files/espresso.png"))
        assertTrue(deal.expirationDate.after(Date()))

        val rewards = graph<RewardsUseCase>().rewards().await()
        assertEquals(listOf(5, 4, 2, 1), rewards.map { it.id })  // newest first, expired left out
        assertEquals("10% off novels", rewards[0].title)
        assertFalse(rewards.first { it.id == 2 }.hasRemaining)
        // Offer 1 still has redeems left, while offer 2 has none.
        assertTrue(rewards.first { it.id == 1 }.hasRemaining)
    }

    @Test
    fun merchantScansTheClientsQrAndTheRedeemShowsInTheClientsHistory() {
        // The client's QR for deal 1, read by the merchant's scanner.
        val qr = graph<QrCodeProcessor>()
        // qrFromDeal draws a bitmap, and decode reads it as a scanner would. User and deal ids are
        // then parsed back from the scanned text.
        val scanned = decode(qr.qrFromDeal("client-3", "1"))
        assertEquals("client-3", qr.userIdFromQr(scanned))
        assertEquals(1, qr.dealIdFromQr(scanned))

        // A merchant signs in with a login, password and merchant id. Client sign-ins pass 0.
        signInWith("anna", "anna-pass1", merchantId = 1001)
        val approved = graph<RedeemUseCase>()
            .approve(qr.userIdFromQr(scanned), qr.dealIdFromQr(scanned), Location(52.3731, 4.8922)).await()
        assertEquals("Carol Diaz", approved.userName)
        assertEquals(1, approved.userRedeems)

        signInWith("+15550000003", "carol-pass1")
        val history = graph<RedeemUseCase>().historyClient().await()
        // The approved redeem of deal 1 is the newest, so it comes first.
        assertEquals(listOf(1, 2), history.map { it.offerId })  // newest first
        assertEquals("One espresso on the house", history[0].offerText)
        assertEquals("Café Aurora", history[0].merchantName)
        assertTrue(history[0].redeemedAt.after(history[1].redeemedAt))
    }

    @Test
    fun historyOfAClientWithNoRedeemsIsEmpty() {
        // The account is created directly on the server. The app only signs it in.
        signUp("+15550000009", "Dana Frost", "dana-pass1")
        signInWith("+15550000009", "dana-pass1")
        // A client with no redeems gets an empty list, not an error.
        assertEquals(emptyList<Any>(), graph<RedeemUseCase>().historyClient().await())
    }

    @Test
    fun routeRunsFromOriginToDestination() {
        signInWith("+15550000001", "alice-pass1")
        val origin = LatLng(52.3731, 4.8922)
        val destination = LatLng(52.3676, 4.9041)

        val route = graph<LocationsUseCase>().destinations(origin, destination).await()
        assertEquals(origin, route.origin)
        assertEquals(destination, route.destination)
        // The returned route has exactly two points. The ends are compared to within 1e-5 degrees,
        // not exactly.
        assertEquals(2, route.points.size)
        assertEquals(origin.latitude, route.points.first().latitude, 1e-5)
        assertEquals(origin.longitude, route.points.first().longitude, 1e-5)
        assertEquals(destination.latitude, route.points.last().latitude, 1e-5)
        assertEquals(destination.longitude, route.points.last().longitude, 1e-5)
    }

    private fun signInWith(login: String, password: String, merchantId: Int = 0) {
        val response = graph<SigninUsecase>().signin(SigninTransaction(login, password, merchantId)).await()
        // The server's message becomes the failure text when the sign-in does not succeed.
        assertTrue(response.message, response.success())
    }

    /** Runs the Single while the main looper turns (the location lookup answers there). */
    private fun <T> Single<T>.await(): T {
        // test() subscribes at once and collects values while waitUntil turns the looper.
        val observer = test()
        waitUntil("result") { observer.isTerminated }
        observer.assertNoErrors()
        // single() fails unless exactly one value arrived.
        return observer.values().single()
    }

    /** A new client, signed up straight with the stand-in on this app's device ("stub"). */
    private fun signUp(phone: String, name: String, password: String) {
        // A plain OkHttpClient, separate from the app's client, so no app state is touched.
        val http = OkHttpClient()
        // Each call must answer with a body containing "Success" in quotes. use closes the
        // response.
        fun send(method: String, path: String, json: String? = null) = http.newCall(Request.Builder()
            .url(server.baseUrl + path)
            .method(method, json?.let { RequestBody.create(MediaType.parse("application/json"), it) })
            .build()).execute().use { val body = it.body()!!.string(); assertTrue(body, body.contains("\"Success\"")) }
        // "+" is sent as %2B because a bare plus in a query string is read as a space, e.g.
        // "+1555…" would arrive as " 1555…".
        send("GET", "/api/MobileAuthorization/validatePhoneNumber?phone=${phone.replace("+", "%2B")}")
        // The code is the one the previous call made the server issue.
        send("POST", "/api/MobileAuthorization/confirmVerificationCode",
            """{"phone":"$phone","code":"${server.lastCode(phone)}"}""")
        send("POST", "/api/MobileAuthorization/signup",
            """{"phone":"$phone","fullName":"$name","password":"$password","gender":"Female","deviceId":"stub"}""")
    }

    /** What a scanner reads from the bitmap, decoded with ZXing core. */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels fills the ARGB ints row by row, using the bitmap's width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer turns luminance into black and white. QRCodeReader throws if it finds no
        // code.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
