/*
 * Parcelable deal summary; its id is an Int, while DealDetails keeps its id as a String.
 */
package com.veldedor.domain.deals.entity

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Deal(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val expireAt: Date,
    val hasRemaining: Boolean
) : Parcelable
