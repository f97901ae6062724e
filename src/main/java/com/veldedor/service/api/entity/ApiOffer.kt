/*
 * Holds one offer as Gson decodes it from JSON, with each @field:SerializedName tying a JSON key
 * to a backing field, so offerId becomes id and imageUrl becomes image.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only image and address allow null, yet Gson fills fields by reflection, so a missing key can
 * still leave a non-null property null.
 */
data class ApiOffer(
        @field:SerializedName("offerId") val id: Int,
        @field:SerializedName("title") val title: String,
        @field:SerializedName("offerText") val offerText: String,
        @field:SerializedName("imageUrl") val image: String?,
        @field:SerializedName("hasRemaining") val hasRemaining: Boolean,
        @field:SerializedName("remaining") val remaining: Int,
        @field:SerializedName("userLimit") val userLimit: Int,
        @field:SerializedName("expirationDate") val expDate: Date,
        @field:SerializedName("createDate") val createDate: Date,
        @field:SerializedName("categoryName") val categoryName: String,
        @field:SerializedName("merchantName") val merchantName: String,
        @field:SerializedName("merchantId") val merchantId: Int,
        @field:SerializedName("latitude") val latitude: Double,
        @field:SerializedName("longitude") val longitude: Double,
        @field:SerializedName("websiteUrl") val website: String,
        @field:SerializedName("address") val address: String?
)
