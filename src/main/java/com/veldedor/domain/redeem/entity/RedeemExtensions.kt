/*
 * Derives redeemability: a count at or above its limit exhausts it (limit 3, redeems 3 →
 * exhausted).
 */
package com.veldedor.domain.redeem.entity

val Redeem.offerExhausted
    get() = offerLimit <= offerRedeems

val Redeem.userExhausted
    get() = userLimit <= userRedeems

val Redeem.approvable
    get() = !offerExhausted && !userExhausted
