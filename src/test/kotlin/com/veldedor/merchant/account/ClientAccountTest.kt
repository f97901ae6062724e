/*
 * Each test takes use cases from App's Kodein graph through graph() and blocks on their results,
 * so every call goes through the app's own network and storage code against the server that
 * AppTestSupport starts before each test. Verification codes are not known in advance. A test
 * reads the newest code the server issued for a phone with server.lastCode and passes it back, as
 * a user would type it in. Most tests rely on accounts the server already holds. The sign-up test
 * creates its own account from a phone number that none of them uses.
 */
package com.veldedor.merchant.account

import com.veldedor.core.error.ServerException
import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.domain.device.DeviceUsecase
import com.veldedor.domain.profile.ProfileUseCase
import com.veldedor.domain.settings.SettingsUseCase
import com.veldedor.domain.signin.ForgotPasswordUsecase
import com.veldedor.domain.signin.SigninUsecase
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.SignupUseCase
import com.veldedor.domain.signup.entity.ResponseType
import com.veldedor.domain.signup.entity.user.Avatar
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender
import com.veldedor.merchant.AppTestSupport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * The client account calls of the shared domain layer (customers' app), run from App's graph
 * against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClientAccountTest : AppTestSupport() {

    /**
     * Two phones the server already knows. The first signs in with its seeded password. The second
     * is registered to another device.
     */
    private val alice = "+15550000001"
    private val bob = "+15550000002"

    /**
     * Returns only the response type, so a refused sign-in comes back as a value such as
     * INVALID_PASSWORD, not as an error. blockingGet holds the test thread until the server
     * answers.
     */
    private fun signin(phone: String, password: String) =
        graph<SigninUsecase>().signin(SigninTransaction(login = phone, password = password)).blockingGet().responseType

    @Test
    fun signUpRegistersTheClientAndUploadsTheAvatar() {
        val signup = graph<SignupUseCase>()
        // This phone is not seeded, so checkPhone answers NOT_REGISTERED_YET.
        val phone = "+15550000009"
        // The file's bytes are compared byte for byte with what the server serves after the
        // upload.
        val picture = File.createTempFile("avatar", ".png").apply {
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YWMDAAMQAUEiFmcFAAAAAElFTkSuQmCC"))
        }

        // The order is required: checkCode can only succeed after verifyPhone has made the server
        // issue the code that lastCode returns.
        assertEquals(ResponseType.NOT_REGISTERED_YET, signup.checkPhone(phone).blockingGet().responseType)
        assertEquals(ResponseType.SUCCESS, signup.verifyPhone(phone).blockingGet().responseType)
        assertEquals(ResponseType.SUCCESS, signup.checkCode(server.lastCode(phone)!!).blockingGet().responseType)
        // andThen starts each step only after the previous one completes. blockingAwait rethrows
        // the first failure and skips the rest.
        signup.profileName("Dana Smith")
            .andThen(signup.birthday(Birthday(1992, 6, 3)))
            .andThen(signup.gender(Gender.FEMALE))
            .andThen(signup.email("dana@example.com"))
            .andThen(signup.avatar(Avatar(picture.path)))
            .blockingAwait()
        assertEquals(phone, signup.phone().blockingGet())
        assertEquals(Gender.FEMALE, signup.gender().blockingGet())
        // Birthday months count from 0, so this is 3 July 1992, written as "1992-07-03" by
        // DateFormatter.
        assertEquals(Birthday(1992, 6, 3), signup.birthday().blockingGet())
        assertEquals(ResponseType.SUCCESS, signup.verifyData().blockingGet().responseType)
        // create takes only the password; the other account data comes from the steps above.
        assertEquals(ResponseType.SUCCESS, signup.create("dana-pass1").blockingGet().responseType)

        // The upload is an authorized call: the new client signs in first.
        assertEquals(ResponseType.SUCCESS, signin(phone, "dana-pass1"))
        // Reading imageUrl back through URL shows the server stored exactly the uploaded bytes.
        val imageUrl = signup.uploadAvatar(Avatar(picture.path)).blockingGet().imageUrl
        assertArrayEquals(picture.readBytes(), URL(imageUrl).readBytes())
        // Without an avatar the upload fails through the Single, not at the call.
        signup.uploadAvatar(null).test().await().assertError(NullPointerException::class.java)

        // force = true goes to the server, so the checked values are the server's copy of what
        // sign-up sent.
        val profile = graph<ProfileUseCase>().profile(force = true).blockingGet()
        assertEquals(listOf("Dana Smith", phone, Gender.FEMALE, Birthday(1992, 6, 3), "dana@example.com", imageUrl),
            listOf(profile.name, profile.phone, profile.gender, profile.birthday, profile.email, profile.avatar))
    }

    @Test
    fun newDeviceIsVerifiedWithTheCode() {
        // The password is right, but the device check fails. DeviceUsecase then offers the phone
        // that was refused.
        assertEquals(ResponseType.DEVICE_ID_NOT_MATCHED, signin(bob, "bob-pass1"))
        val device = graph<DeviceUsecase>()
        assertEquals(bob, device.phone().blockingGet())

        // resend returns the phone and makes the server issue a new code; lastCode then gives that
        // newest one.
        assertEquals(bob, device.resend().blockingGet())

        assertEquals(ResponseType.SUCCESS, device.verify(server.lastCode(bob)!!).blockingGet().responseType)
        // After verify, the same password is accepted on this device.
        assertEquals(ResponseType.SUCCESS, signin(bob, "bob-pass1"))
    }

    @Test
    fun forgotPasswordResetsIt() {
        val forgot = graph<ForgotPasswordUsecase>()
        // The answer is not checked. forgotPassword takes no phone and works from the one checked
        // here.
        forgot.checkPhone(alice).blockingGet()
        val reset = forgot.forgotPassword().blockingGet()
        assertEquals(ResponseType.RESET_PASSWORD, reset.responseType)
        assertEquals(ResponseType.SUCCESS, forgot.confirmForgotPasswordCode(server.lastCode(alice)!!).blockingGet().responseType)
        assertEquals(ResponseType.SUCCESS, forgot.resetPassword("alice-new1").blockingGet().responseType)

        // The last step signs in with the new password, keeps its token and clears the reset state.
        val signedIn = forgot.signIn().blockingGet()
        assertEquals(ResponseType.SUCCESS, signedIn.responseType)
        // The stored token must be the one from the final sign-in.
        assertEquals(signedIn.token, graph<TokenStorage>().get().token)
        assertTrue(graph<SignInForceStorage>().isEmpty())

        // The new session token opens the client's calls.
        assertEquals(alice, graph<ProfileUseCase>().profile(force = true).blockingGet().phone)
        // After the reset the old password is refused.
        assertEquals(ResponseType.INVALID_PASSWORD, signin(alice, "alice-pass1"))
        assertEquals(ResponseType.SUCCESS, signin(alice, "alice-new1"))
    }

    @Test
    fun settingsUpdateTheServerAndTheStoredProfile() {
        assertEquals(ResponseType.SUCCESS, signin(alice, "alice-pass1"))
        graph<ProfileUseCase>().profile(force = true).blockingGet()
        val settings = graph<SettingsUseCase>()
        // The seeded birthday is 14 May 1990, since month 4 is May when counting from 0.
        assertEquals(Birthday(1990, 4, 14), settings.getSettings().blockingGet().birthday)

        settings.gender(Gender.MALE).blockingGet()
        settings.email("alice@new.example").blockingGet()
        settings.birthday(Birthday(1991, 0, 2)).blockingGet()
        // updateAvatar is not awaited or sent to the server here. The avatar is checked only in
        // the stored settings.
        settings.updateAvatar("http://images.example/alice2.png")
        val stored = settings.getSettings().blockingGet()
        assertEquals(listOf(Gender.MALE, "alice@new.example", Birthday(1991, 0, 2), "http://images.example/alice2.png"),
            listOf(stored.gender, stored.email, stored.birthday, stored.avatar))
        // A forced fetch shows that the gender, email and birthday changes reached the server, not
        // only local storage.
        val onServer = graph<ProfileUseCase>().profile(force = true).blockingGet()
        assertEquals(listOf(Gender.MALE, "alice@new.example", Birthday(1991, 0, 2)),
            listOf(onServer.gender, onServer.email, onServer.birthday))

        // The old password must be given. The next sign-in works only with the new one.
        settings.password("alice-pass1", "alice-pass2").blockingGet()
        assertEquals(ResponseType.SUCCESS, signin(alice, "alice-pass2"))
    }

    @Test
    fun errorBranches() {
        val signup = graph<SignupUseCase>()
        assertEquals(ResponseType.ACCOUNT_EXIST, signup.checkPhone(alice).blockingGet().responseType)
        val phone = "+15550000008"
        signup.checkPhone(phone).blockingGet()
        signup.verifyPhone(phone).blockingGet()
        // Picks a code that surely differs from the one issued, whatever that one is.
        val wrong = if (server.lastCode(phone) == "000000") "111111" else "000000"
        assertEquals(ResponseType.VALIDATION_CODE_NOT_MATCHED, signup.checkCode(wrong).blockingGet().responseType)

        val forgot = graph<ForgotPasswordUsecase>()
        // No account has this phone, so forgotPassword answers USER_NOT_FOUND.
        forgot.checkPhone("+15559999999").blockingGet()
        assertEquals(ResponseType.USER_NOT_FOUND, forgot.forgotPassword().blockingGet().responseType)

        assertEquals(ResponseType.SUCCESS, signin(alice, "alice-pass1"))
        // A wrong current password arrives as a ServerException error on the Single, not as a
        // response type. awaitDone waits at most 10 seconds.
        val refused = graph<SettingsUseCase>().password("wrong-pass", "alice-pass2").test().awaitDone(10, TimeUnit.SECONDS)
        refused.assertError { it is ServerException && it.description == "The current password is wrong" }
        // The refused change leaves the old password valid.
        assertEquals(ResponseType.SUCCESS, signin(alice, "alice-pass1"))
    }
}
