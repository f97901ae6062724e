/*
 * Builds a Kodein module that binds the approve-redeem presenter and navigator as providers, using
 * the given ApproveParams.
 */
package com.veldedor.merchant.presentation.approve

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object ApproveRedeemModule {
    operator fun invoke(params: ApproveParams) = Kodein.Module("approveRedeem"){
        // Each lookup creates a new presenter from params plus three further instances that Kodein
        // resolves by type.
        bind<ApproveRedeemPresenter>() with provider { ApproveRedeemPresenterImpl(params,instance(),instance(), instance()) }
        bind<ApproveDealNavigator>() with provider { ApproveDealNavigatorImpl() }
    }
}
