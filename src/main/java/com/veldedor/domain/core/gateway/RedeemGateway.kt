/*
 * Covers redemption: client history as one list, merchant history one page at a time, approving a
 * user's offer at a location, and redeeming it.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.core.location.Location
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.ClientRedeem
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.domain.redeem.entity.Redeem

import io.reactivex.Single

interface RedeemGateway {
    fun historyClient(): Single<List<ClientRedeem>>
    fun historyMerchant(page: Int): Single<HistoryResponse>
    fun approve(userId: String, offerId: Int, latLang: Location): Single<ApproveRedeem>
    fun redeem(userId: String, offerId: Int): Single<Redeem>
}
