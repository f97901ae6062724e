/*
 * Parcelable argument bundle that pairs a redeem name with its ApproveRedeem, with parceling code
 * generated by @Parcelize.
 */
package com.veldedor.merchant.presentation.info

import android.os.Parcelable
import com.veldedor.domain.redeem.entity.ApproveRedeem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoParams(val redeemName : String,val redeem: ApproveRedeem) : Parcelable
