/*
 * Gson-mapped service reply holding an outcome code, a message text and a token that may be null.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("responseType") val responseType: ApiResponseType,
    @SerializedName("message") val message: String,
    @SerializedName("token") val token: String?
)
