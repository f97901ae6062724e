/*
 * Pairs employee and merchant names; @Parcelize generates its Parcelable implementation.
 */
package com.veldedor.domain.profile.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantName(val employeeName: String,
                        val merchantName: String) : Parcelable
