/*
 * Immutable value for one offer: its text, stock counts, dates, category, merchant and location;
 * only distance has a default, null.
 */
package com.veldedor.domain.profile.entity

import java.util.Date

/**
 * Equality, hashCode and copy cover all seventeen properties.
 */
data class Offer(
    val id: Int,
    val title: String,
    val offerText: String,
    val image: String?,
    val hasRemaining: Boolean,
    val remaining: Int,
    val userLimit: Int,
    val expDate: Date,
    val createDate: Date,
    val categoryName: String,
    val merchantName: String,
    val merchantId: Int,
    val latitude: Double,
    val longitude: Double,
    val website: String,
    val address: String?,
    val distance: Int? = null,
)
