/*
 * Describes a merchant map point decoded by Gson, with coordinates and optional nested
 * ApiPointOffer entries.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key long is read into lng.
 */
data class ApiPoint(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("merchantName") val merchantName: String,
        @field:SerializedName("offerList") val offers: List<ApiPointOffer>?,
        @field:SerializedName("lat") val lat: Double,
        @field:SerializedName("long") val lng: Double,
        @field:SerializedName("imageUrl") val image: String?
)
