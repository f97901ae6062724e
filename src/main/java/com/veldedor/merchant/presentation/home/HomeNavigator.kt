/*
 * Declares home-screen navigation to deal approval, sign-in and history; each call takes the
 * Conductor Router to act on.
 */
package com.veldedor.merchant.presentation.home

import com.veldedor.merchant.presentation.approve.ApproveParams
import com.veldedor.presentation.navigation.Navigator
import com.bluelinelabs.conductor.Router

interface HomeNavigator : Navigator {
    fun toApproveDeal(router: Router, params: ApproveParams)
    fun toSignIn(router: Router)
    fun toHistory(router: Router)
}
