/*
 * Sign-in request body that adds a token and validation code to the credentials; login is sent
 * under the key name.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiSigninForceTransaction(
    @SerializedName("name") val login: String,
    @SerializedName("password") val password: String,
    @SerializedName("merchantId") val merchantId: Int,
    @SerializedName("token") val token: String,
    @SerializedName("validationCode") val validationCode: String,
    @SerializedName("deviceId") val deviceId: String?
)
