/*
 * Parcelable full deal data returned by DealsUseCase, carrying limit and remaining counts and a
 * description, with a String id.
 */
package com.veldedor.domain.deals.entity

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DealDetails(
    val id: String,
    val name: String,
    val image: String?,
    val expirationDate: Date,
    val limit: Int,
    val remaining: Int,
    val description: String
) : Parcelable
