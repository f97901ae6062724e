/*
 * Gson model wrapping a nullable points string read from JSON.
 */
package com.veldedor.service.gateway.locations

import com.google.gson.annotations.SerializedName

data class ApiPoints(
        @SerializedName("points")
        val points: String?
)
