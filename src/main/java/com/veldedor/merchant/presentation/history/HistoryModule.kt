/*
 * Declares the Kodein bindings for the history screen. Each provider builds a new presenter or
 * navigator on every lookup, and the presenter takes the RedeemUseCase and the Mappery tagged
 * PRESENTATION_MAPPERY.
 */
package com.veldedor.merchant.presentation.history

import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.merchant.di.converter.PRESENTATION_MAPPERY
import io.techery.mappery.Mappery
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object HistoryModule {
    operator fun invoke() = Kodein.Module("historyMerchant") {
        bind<HistoryPresenter>() with provider {
            HistoryPresenterImpl(
                instance<RedeemUseCase>(),
                instance<Mappery>(PRESENTATION_MAPPERY)
            )
        }
        bind<HistoryNavigator>() with provider { HistoryNavigatorImpl() }
    }
}
