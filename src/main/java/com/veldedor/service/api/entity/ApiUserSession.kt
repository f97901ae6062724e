/*
 * Session reply with a token plus a profile and a numeric code, either of which may be null.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiUserSession(
    @SerializedName("token") val token: String,
    @SerializedName("profile") val profile: ApiSessionProfile?,
    @SerializedName("code") val code: Int?
)
