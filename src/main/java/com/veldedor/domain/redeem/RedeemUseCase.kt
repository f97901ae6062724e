/*
 * Defines the redeem operations: redeeming an offer for a user, approving it with a location, and
 * reading merchant or client history, each result arriving as a Single.
 */
package com.veldedor.domain.redeem

import com.veldedor.core.location.Location
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.ClientRedeem
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.domain.redeem.entity.Redeem

import io.reactivex.Single

interface RedeemUseCase {
    fun redeem(userId: String, offerId: Int): Single<Redeem>

    fun approve(userId: String, offerId: Int, latLang: Location): Single<ApproveRedeem>

    /**
     * Takes a page number; the response carries that page plus the total item count.
     */
    fun historyMerchant(page: Int): Single<HistoryResponse>

    fun historyClient(): Single<List<ClientRedeem>>
}
