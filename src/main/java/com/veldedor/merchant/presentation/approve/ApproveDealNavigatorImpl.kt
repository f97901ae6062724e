package com.veldedor.merchant.presentation.approve

import android.os.Bundle
import android.os.Parcelable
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
        // Keyed by the qualified name of InfoParams; the cast throws at runtime if the given
        // params are not Parcelable.
        val bundle = Bundle().apply { putParcelable(InfoParams::class.qualifiedName, params as Parcelable) }
        router.go(InfoController(bundle))
    }
}
