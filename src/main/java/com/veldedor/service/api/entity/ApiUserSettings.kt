package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Model for user settings request
 */
data class ApiUserSettings(
    @SerializedName("fullName")
    val name: String,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("birth_day")
    val birthday: String?,
    @SerializedName("email")
    val email: String?
)
