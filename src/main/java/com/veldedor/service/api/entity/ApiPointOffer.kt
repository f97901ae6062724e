/*
 * Gives the short offer form nested inside ApiPoint.offerList, decoded by Gson.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON flag hasRemaining lands in the Boolean property remaining.
 */
data class ApiPointOffer (
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("title") val title: String,
        @field:SerializedName("expirationDate") val expDate: Date,
        @field:SerializedName("hasRemaining") val remaining: Boolean,
        @field:SerializedName("imageUrl") val image: String?
)
