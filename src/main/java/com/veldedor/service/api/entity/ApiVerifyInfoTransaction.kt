package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Model for verify phone with name request
 */
data class ApiVerifyInfoTransaction(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("fullName")
    val name: String
)
