/*
 * Gson-mapped body pairing a user id and offer id with a latitude and longitude, none nullable.
 */
package com.veldedor.service.redeem.merchant

import com.google.gson.annotations.SerializedName

data class ApiRedeemBody (
        @SerializedName("userId") val userId : String,
        @SerializedName("offerId") val offerId : Int,
        @SerializedName("latitude") val latitude : Double,
        @SerializedName("longitude") val longitude : Double
)
