/*
 * Gson model of a bonus, where the JSON fields nextLevel and nextLevelPoints fill the properties
 * named nextStatus and nextStatusPoints.
 */
package com.veldedor.service.gateway.profile.entity

import com.google.gson.annotations.SerializedName

data class ApiBonus(
        @SerializedName("value")
        val value: Float,
        @SerializedName("status")
        val status: Int,
        @SerializedName("nextLevel")
        val nextStatus: Int,
        @SerializedName("nextLevelPoints")
        val nextStatusPoints: Float
)
