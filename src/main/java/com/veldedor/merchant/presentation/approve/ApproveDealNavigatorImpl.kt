/*
 * Wraps InfoParams in a Bundle and hands a new InfoController built from that Bundle to the given
 * Conductor router, so the receiving screen must read the params back under the same key.
 */
package com.veldedor.merchant.presentation.approve

import android.os.Bundle
import com.veldedor.merchant.presentation.info.InfoController
import com.veldedor.merchant.presentation.info.InfoParams
import com.bluelinelabs.conductor.Router

/**
 *
 * ApproveDealNavigatorImpl class.
 *
 * @see ApproveDealNavigator
 */
class ApproveDealNavigatorImpl : ApproveDealNavigator {

    override fun goInfo(router: Router, params: InfoParams) {
        // Keyed by the qualified name of InfoParams.
        val bundle = Bundle().apply { putParcelable(InfoParams::class.qualifiedName, params) }
        router.go(InfoController(bundle))
    }
}
