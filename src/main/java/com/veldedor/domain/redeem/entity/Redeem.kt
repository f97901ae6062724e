/*
 * Parcelable redeemable offer whose limits are tracked twice: once across the whole offer and once
 * for the current user.
 */
package com.veldedor.domain.redeem.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Redeem(val id: String,
                  val name: String,
                  val description: String,
                  val expirationDate: Date,
                  val offerLimit: Int,
                  val offerRedeems: Int,
                  val userLimit: Int,
                  val userRedeems: Int,
                  val image: String?): Parcelable
