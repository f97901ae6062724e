/*
 * Loads the merchant profile in one chain. The executor runs an ActionApiProfile request, Mappery
 * converts the returned action into a domain Profile, and consumeError hands failures to the error
 * dispatcher.
 */
package com.veldedor.service.gateway.merchant

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.MerchantGateway
import com.veldedor.domain.profile.entity.Profile
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiProfile
import com.veldedor.service.gateway.error.consumeError

import io.reactivex.Single
import io.techery.mappery.Mappery

class MerchantGatewayImpl(
        private val executor: ApiExecutor,
        private val mappery: Mappery,
        private val errorDispatcher: ErrorDispatcher
) : MerchantGateway {
    override fun profile(): Single<Profile> {
        // The map step runs only on success, so an error thrown during conversion also flows down
        // to consumeError.
        return executor.call(ActionApiProfile(), ActionApiProfile::class.java)
                .map { mappery.convert(it, Profile::class.java) }
                .consumeError(errorDispatcher)
    }
}
