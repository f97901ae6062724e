/*
 * Gson model that reads a notification's type and big_picture keys from JSON.
 */
package com.veldedor.service.fcm.entity

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("type")
    val type: String,
    @SerializedName("big_picture")
    val bigPicture: String
)
