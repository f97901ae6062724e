/*
 * Plain holder of the offer-wide and per-user limit and redeem counts for a deal.
 */
package com.veldedor.domain.deals.entity

class DealInfo(
    val offerLimit: Int,
    val offerRedeems: Int,
    val userLimit: Int,
    val userRedeems: Int
)
