/*
 * Server error payload whose JSON "message" field becomes a ServerException description.
 */
package com.veldedor.service.gateway.error

import com.google.gson.annotations.SerializedName

data class ApiError(
        @SerializedName("message")
        val message: String = "Unknown server error"
)
