/*
 * Gson-mapped offer with name, description, an optional image read from the imageUrl key, and an
 * expiration date.
 */
package com.veldedor.service.redeem.merchant

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Carries offer-wide and per-user limits, each beside its matching redeem count.
 */
data class ApiRedeem (
        @SerializedName("id") val id : String,
        @SerializedName("name") val name : String,
        @SerializedName("description") val description : String,
        @SerializedName("imageUrl") val image : String?,
        @SerializedName("expirationDate") val expirationDate : Date,
        @SerializedName("offerLimit") val offerLimit : Int,
        @SerializedName("offerRedeems") val offerRedeems : Int,
        @SerializedName("userLimit") val userLimit : Int,
        @SerializedName("userRedeems") val userRedeems : Int
)
