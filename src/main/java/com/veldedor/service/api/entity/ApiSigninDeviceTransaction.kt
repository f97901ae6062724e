/*
 * Sign-in request body with a token, a phone number sent under the key phoneNumber, a nullable
 * device id and a validation code.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

class ApiSigninDeviceTransaction(
    @SerializedName("token") val token: String,
    @SerializedName("phoneNumber") val phone: String,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("validationCode") val code: String
)
