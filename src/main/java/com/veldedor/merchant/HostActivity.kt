/*
 * Hosts a Conductor router in the activity's root container and forwards back presses and activity
 * results to it. On a fresh launch the router gets LaunchController as its root. After recreation,
 * the saved state restores the existing stack instead.
 */
package com.veldedor.merchant

import android.content.Intent
import android.os.Bundle

import com.veldedor.merchant.presentation.launch.LaunchController
import com.veldedor.presentation.activity.KodeinActivity
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

class HostActivity : KodeinActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)

        // Passing savedInstanceState lets the router restore its controller stack after the
        // activity is recreated.
        router = Conductor.attachRouter(
            this,
            findViewById<ChangeHandlerFrameLayout>(R.id.activityRootContainer),
            savedInstanceState
        )

        // Without this check, a recreated activity would reset the restored stack back to
        // LaunchController.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(LaunchController()))
        }
    }

    override fun onBackPressed() {
        // The activity handles back itself only when the router had nothing to pop.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so controllers that started activities for a result receive that result.
        router.onActivityResult(requestCode, resultCode, data)
    }
}
