/*
 * Gson model for a directions response holding nullable routes.
 */
package com.veldedor.service.gateway.locations

import com.google.gson.annotations.SerializedName

data class ApiDirections(
        @SerializedName("routes")
        val routes: List<ApiPolylines>?
)
