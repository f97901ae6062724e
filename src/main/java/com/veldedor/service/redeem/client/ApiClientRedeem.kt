/*
 * Gson-mapped record of one redeemed offer: its id, text and optional link, the merchant's name
 * and when it was redeemed.
 */
package com.veldedor.service.redeem.client

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiClientRedeem (
    @SerializedName("offerId") val offerId : Int,
    @SerializedName("offerUrl") val offerUrl : String?,
    @SerializedName("offerText") val offerText : String,
    @SerializedName("redeemedAt") val redeemedAt : Date,
    @SerializedName("merchantName") val merchantName : String)
