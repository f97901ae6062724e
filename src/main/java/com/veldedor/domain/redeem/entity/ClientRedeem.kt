/*
 * One redeemed offer in a client's history, with its time and merchant name.
 */
package com.veldedor.domain.redeem.entity

import java.util.Date

data class ClientRedeem(
    val offerId: Int,
    val offerUrl: String?,
    val offerText: String,
    val redeemedAt: Date,
    val merchantName: String
)
