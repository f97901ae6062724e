package com.veldedor.domain.redeem.entity

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

/**
 * Is used at merchant phones to show History
 */
@Parcelize
data class History(
    val id: String,
    val userName: String,
    val userImage: String?,
    val offerName: String,
    val expirationDate: Date,
    val createdDate: Date
) : Parcelable
