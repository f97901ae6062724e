/*
 * Fetches one deal's details from the API by id and converts the response action into the domain
 * DealDetails with Mappery.
 */
package com.veldedor.service.gateway.deals

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.DealsGateway
import com.veldedor.domain.deals.entity.DealDetails
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiDealDetails

import io.reactivex.Single
import io.techery.mappery.Mappery

class DealsGatewayImpl(
        private val executor: ApiExecutor,
        private val mappery: Mappery,
        private val errorDispatcher: ErrorDispatcher
) : DealsGateway {

    override fun deal(id: Int): Single<DealDetails> {
        // Failures from the call and from the conversion both pass through the dispatcher, so they
        // reach subscribers as the ApiException it returns.
        return executor.call(ActionApiDealDetails(id), ActionApiDealDetails::class.java)
                .map { mappery.convert(it, DealDetails::class.java) }
                .onErrorResumeNext { Single.error(errorDispatcher.dispatch(it)) }
    }

}
