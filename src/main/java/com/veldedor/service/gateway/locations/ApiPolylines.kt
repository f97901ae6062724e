/*
 * Gson model mapping each route's overview_polyline object onto nullable ApiPoints.
 */
package com.veldedor.service.gateway.locations

import com.google.gson.annotations.SerializedName

data class ApiPolylines(
        @SerializedName("overview_polyline")
        val overview: ApiPoints?
)
