package com.veldedor.merchant

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Conductor
import com.google.android.material.textfield.TextInputLayout
import com.veldedor.merchant.presentation.signin.SigninController
import com.veldedor.stubs.server.ApiServer
import org.junit.After
import org.junit.Before
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the API stand-in, points the app at it through the setting, and drives the app from its
 * launcher activity under Robolectric.
 */
abstract class AppTestSupport {

    lateinit var server: ApiServer
    var activity: ActivityController<HostActivity>? = null

    @Before
    fun startServer() {
        server = ApiServer().start()
        System.setProperty("veldedor.api.url", server.baseUrl)
        System.setProperty("veldedor.directions.url", server.directionsUrl)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    fun launch(): HostActivity {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup()
        return activity!!.get()
    }

    /** Takes T from App's own Kodein graph, as the app's code gets it. */
    inline fun <reified T : Any> graph(): T =
        (RuntimeEnvironment.getApplication() as App).kodein.direct.instance()

    /** Runs the main looper until the condition holds: Rx work finishes on worker threads. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Signs in through the Sign-in screen as a user would. */
    fun signIn(userId: String, merchantId: String, password: String) {
        val view = waitFor<SigninController>().view!!
        view.findViewById<EditText>(R.id.signinInputUserId).setText(userId)
        view.findViewById<EditText>(R.id.signinInputMerchantId).setText(merchantId)
        view.findViewById<EditText>(R.id.signinInputPassword).setText(password)
        view.findViewById<View>(R.id.signin).performClick()
    }

    /** The texts a user sees in a view tree: text fields' hints in brackets, then every text. */
    fun texts(view: View): List<String> = when (view) {
        is TextInputLayout -> listOfNotNull(view.hint?.let { "[$it]" })
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun topController(host: AppCompatActivity = activity!!.get()): Controller? =
        Conductor.attachRouter(host, host.findViewById(R.id.activityRootContainer), null)
            .backstack.lastOrNull()?.controller()

    inline fun <reified C : Controller> waitFor(): C {
        waitUntil(C::class.java.simpleName) { topController().let { it is C && it.isAttached } }
        return topController() as C
    }
}
