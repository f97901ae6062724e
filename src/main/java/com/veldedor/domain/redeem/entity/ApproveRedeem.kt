/*
 * Approval result: the user's name, optional image, redeem count and limit; parcelable.
 */
package com.veldedor.domain.redeem.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApproveRedeem(
    val userName: String,
    val userImage: String?,
    val userRedeems: Int,
    val userLimit: Int
) : Parcelable
