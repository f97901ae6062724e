/*
 * Builds a Kodein module that exposes one Mappery under the PRESENTATION_MAPPERY tag, holding both
 * presentation mappings: HistoryResponse to AppHistoryResponse and History to AppHistory.
 */
package com.veldedor.merchant.di.converter

import com.veldedor.domain.redeem.entity.History
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.merchant.presentation.history.model.AppHistory
import com.veldedor.merchant.presentation.history.model.AppHistoryResponse
import io.techery.mappery.Mappery
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object AppConverterMerchantModule {
    operator fun invoke(): Kodein.Module {
        return Kodein.Module("mappery presentation merchant") {
            // The singleton builds the Mappery on first request and reuses it afterwards.
            // Injection sites must ask for Mappery with this same tag to get it.
            bind<Mappery>(PRESENTATION_MAPPERY) with singleton {
                // Each map(target).from(source, converter) pair registers one mapping.
                // AppConverterHistoryResponse finds its item mapping here through the context.
                Mappery.Builder()
                    .map(AppHistoryResponse::class.java)
                    .from(HistoryResponse::class.java, AppConverterHistoryResponse())
                    .map(AppHistory::class.java)
                    .from(History::class.java, AppConverterHistory())
                    .build()
            }
        }
    }
}
