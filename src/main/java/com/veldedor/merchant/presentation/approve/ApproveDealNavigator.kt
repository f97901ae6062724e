package com.veldedor.merchant.presentation.approve

import com.veldedor.merchant.presentation.info.InfoParams
import com.veldedor.presentation.navigation.Navigator
import com.bluelinelabs.conductor.Router

/**
 *
 * ApproveDealNavigator interface.
 *
 * @see Navigator
 */
interface ApproveDealNavigator : Navigator {

    /**
     * Go to [InfoController] screen.
     *
     * @param router Conductor [Router] instance.
     * @param params Parameters required by [InfoController] screen.
     */
    fun goInfo(router: Router, params: InfoParams)
}
