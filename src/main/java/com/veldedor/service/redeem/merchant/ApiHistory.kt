/*
 * Gson-mapped history entry for one redemption, keyed by a string id, with user, offer name,
 * creation and expiration dates.
 */
package com.veldedor.service.redeem.merchant

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key userFullName fills userName; userImage is the only nullable field.
 */
data class ApiHistory(
    @SerializedName("id") val id : String,
    @SerializedName("userFullName") val userName : String,
    @SerializedName("userImage") val userImage : String?,
    @SerializedName("offerName") val offerName : String,
    @SerializedName("expirationDate") val expirationDate : Date,
    @SerializedName("createdDate") val createdDate : Date
)
