/*
 * Gson model for an in-app message; actions and display stay untyped as Any, while extra carries
 * typed deal details.
 */
package com.veldedor.service.fcm.entity

import com.google.gson.annotations.SerializedName

data class InAppData(
    @SerializedName("actions")
    val actions: Any,
    @SerializedName("display")
    val display: Any,
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("extra")
    val extra: Extra
)
