package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Model for verify phone number request
 */
data class ApiVerifyPhoneTransaction(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String
)
