/*
 * Fulfils the redeem use case by forwarding each call unchanged to RedeemGateway, so every Single,
 * including its errors and threading, comes straight from the gateway; no state is kept between
 * calls.
 */
package com.veldedor.domain.redeem

import com.veldedor.core.location.Location
import com.veldedor.domain.core.gateway.RedeemGateway
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.ClientRedeem
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.domain.redeem.entity.Redeem

import io.reactivex.Single

/**
 * Implementation of [RedeemUseCase]
 */
class RedeemUseCaseImpl(
    private val redeemGateway: RedeemGateway
) : RedeemUseCase {

    /**
     * The location passes through as given; nothing here checks it.
     */
    override fun approve(userId: String, offerId: Int, latLang: Location): Single<ApproveRedeem> =
        redeemGateway.approve(userId, offerId, latLang)

    override fun historyMerchant(page: Int): Single<HistoryResponse> =
        redeemGateway.historyMerchant(page)

    override fun historyClient(): Single<List<ClientRedeem>> =
        redeemGateway.historyClient()

    override fun redeem(userId: String, offerId: Int): Single<Redeem> =
        redeemGateway.redeem(userId, offerId)
}
