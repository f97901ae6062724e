/*
 * Implements RedeemGateway by sending each request as an action object through ApiExecutor,
 * converting what the executor emits into a domain entity with Mappery, and handing failures to
 * consumeError with the shared ErrorDispatcher. All four methods follow the same build, call, map
 * and handle chain, and no state is kept between calls.
 */
package com.veldedor.service.gateway.redeem

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.core.location.Location
import com.veldedor.domain.core.gateway.RedeemGateway
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.ClientRedeem
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiClientRedeemHistory
import com.veldedor.service.gateway.api.action.ActionApiRedeem
import com.veldedor.service.gateway.api.action.ActionApiRedeemApprove
import com.veldedor.service.gateway.api.action.ActionApiRedeemHistory
import com.veldedor.service.gateway.error.consumeError
import com.veldedor.service.redeem.merchant.ApiRedeemBody

import io.reactivex.Single
import io.techery.mappery.Mappery

/**
 * The three injected collaborators are shared by every method, and the class holds no other
 * fields.
 */
class RedeemGatewayImpl(
        private val executor: ApiExecutor,
        private val mappery: Mappery,
        private val errorDispatcher: ErrorDispatcher
) : RedeemGateway {

    /**
     * The offer id travels as offerId in the request body, alongside the caller's coordinates.
     */
    override fun approve(
        userId: String,
        offerId: Int,
        latLang: Location
    ) = executor.call(
            ActionApiRedeemApprove(ApiRedeemBody(
                    userId = userId,
                    offerId = offerId,
                    latitude = latLang.latitude,
                    longitude = latLang.longitude
            )),
            ActionApiRedeemApprove::class.java
    )
            .map {
                // Conversion runs only after a successful call, and an exception thrown here
                // becomes a stream error, so consumeError below sees both call and mapping
                // failures.
                mappery.convert(it, ApproveRedeem::class.java)
            }
            .consumeError(errorDispatcher)


    /**
     * The page number is the only input and is passed unchanged into the history action, with no
     * range check here.
     */
    override fun historyMerchant(page: Int) = executor
            .call(
                    ActionApiRedeemHistory(page),
                    ActionApiRedeemHistory::class.java
            )
            .map {
                mappery.convert(it, HistoryResponse::class.java)
            }
            .consumeError(errorDispatcher)

    /**
     * Takes no arguments, so the client history action is built without a user or page, unlike
     * historyMerchant.
     */
    override fun historyClient() = executor
            .call(
                    ActionApiClientRedeemHistory(),
                    ActionApiClientRedeemHistory::class.java
            )
            .map {
                // Each item is converted to a ClientRedeem.
                mappery.convert(it, ClientRedeem::class.java)
            }
            .consumeError(errorDispatcher)

    /**
     * Unlike approve, this passes only userId and offerId to the action, with no location.
     */
    override fun redeem(userId: String, offerId: Int) = executor.call(
            ActionApiRedeem(userId, offerId),
            ActionApiRedeem::class.java
    )
            .map {
                mappery.convert(it, Redeem::class.java)
            }
            .consumeError(errorDispatcher)
}
