package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Model for verify forgot password
 */
data class ApiVerifyForgotPasswordTransaction(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("token")
    val token: String
)
