/*
 * Enum of statuses that Gson reads from the capitalised strings None, Silver, Gold and Platinum.
 */
package com.veldedor.service.gateway.profile.entity

import com.google.gson.annotations.SerializedName

enum class ApiStatusName {
    @SerializedName("None")
    NONE,
    @SerializedName("Silver")
    SILVER,
    @SerializedName("Gold")
    GOLD,
    @SerializedName("Platinum")
    PLATINUM
}
