package com.veldedor.merchant.presentation.approve

import android.os.Parcelable
import com.veldedor.domain.redeem.entity.Redeem
import kotlinx.android.parcel.Parcelize

/**
 *
 * ApproveParams for [ApproveRedeemController].
 *
 * @param qrCode the qr code.
 * @param redeem details of redeem.
 *
 * @see [Parcelable]
 */
@Parcelize
data class ApproveParams(val qrCode: String, val redeem: Redeem) : Parcelable
