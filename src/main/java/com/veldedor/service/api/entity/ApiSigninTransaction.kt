/*
 * Sign-in request body with credentials, merchant id and a nullable device id; login is sent under
 * the key name.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiSigninTransaction(
    @SerializedName("name") val login: String,
    @SerializedName("merchantId") val merchantId: Int,
    @SerializedName("password") val password: String,
    @SerializedName("deviceId") val deviceId: String?
)
