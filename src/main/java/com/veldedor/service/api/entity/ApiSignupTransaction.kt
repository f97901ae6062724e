/*
 * Sign-up request body where every field is a non-null string except deviceId, which may be null;
 * birthday and gender are sent as plain text.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

class ApiSignupTransaction(
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("email") val email: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("birthday") val birthday: String
)
