/*
 * Exposes four profile reads as Singles, and each one is built the same way. The executor performs
 * one API action, Mappery converts the returned action object into the domain type, and
 * consumeError passes failures to the shared dispatcher. The class keeps no state of its own apart
 * from the collaborators it is given, so the methods can be called in any order.
 */
package com.veldedor.service.gateway.profile

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.ProfileGateway
import com.veldedor.domain.profile.entity.Bonus
import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.domain.profile.entity.Offer
import com.veldedor.domain.profile.entity.Profile
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiBonus
import com.veldedor.service.gateway.api.action.ActionApiOffers
import com.veldedor.service.gateway.api.action.ActionApiProfile
import com.veldedor.service.gateway.api.action.ActionAppName
import com.veldedor.service.gateway.error.consumeError

import io.reactivex.Single
import io.techery.mappery.Mappery

class ProfileGatewayImpl(
        private val executor: ApiExecutor,
        private val mappery: Mappery,
        private val errorDispatcher: ErrorDispatcher
) : ProfileGateway {
    /**
     * The response of the ActionAppName request is converted into the domain MerchantName.
     */
    override fun appName(): Single<MerchantName> {
        return executor.call(ActionAppName(), ActionAppName::class.java)
                .map { mappery.convert(it, MerchantName::class.java) }
                .consumeError(errorDispatcher)
    }

    /**
     * This uses the same request, conversion and error routing as MerchantGatewayImpl.profile, so
     * both produce a Profile in the same way.
     */
    override fun profile(): Single<Profile> {
        return executor.call(ActionApiProfile(), ActionApiProfile::class.java)
                .map { mappery.convert(it, Profile::class.java) }
                .consumeError(errorDispatcher)
    }

    override fun bonus(): Single<Bonus> {
        return executor.call(ActionApiBonus(), ActionApiBonus::class.java)
                .map { mappery.convert(it, Bonus::class.java) }
                .consumeError(errorDispatcher)
    }

    override fun offers(): Single<List<Offer>> {
        return executor.call(ActionApiOffers(), ActionApiOffers::class.java)
                .map { mappery.convert(it, Offer::class.java) }
                .consumeError(errorDispatcher)
    }
}
