/*
 * Gson model pairing a type string with deal details, carried as an in-app message's extra
 * payload.
 */
package com.veldedor.service.fcm.entity

import com.veldedor.service.api.entity.ApiDealDetails
import com.google.gson.annotations.SerializedName

data class Extra(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: ApiDealDetails
)
