/*
 * Gson maps a JSON object's lat and lng numbers onto two doubles.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiGeoLocation(

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("lng")
    val lng: Double
)
