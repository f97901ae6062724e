package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Both coordinates are typed Long, so only whole-number JSON values can be read into them.
 */
data class ApiGeoLocation(

    @SerializedName("lat")
    val lat: Long,

    @SerializedName("lng")
    val lng: Long
)
