/*
 * Builds each target controller and passes it to the caller's Router; the class holds no state, so
 * one instance can serve any router.
 */
package com.veldedor.merchant.presentation.home

import com.veldedor.merchant.presentation.approve.ApproveParams
import com.veldedor.merchant.presentation.approve.ApproveRedeemController
import com.veldedor.merchant.presentation.history.HistoryController
import com.veldedor.merchant.presentation.signin.SigninController
import com.bluelinelabs.conductor.Router

class HomeNavigatorImpl() : HomeNavigator {

    override fun toApproveDeal(router: Router, params: ApproveParams) {
        router.to(ApproveRedeemController.newInstance(params))
    }

    override fun toSignIn(router: Router) {
        // Unlike the other two targets, sign-in goes through single with a true flag instead of
        // to.
        router.single(SigninController(), true)
    }

    override fun toHistory(router: Router) {
        router.to(HistoryController())
    }
}
