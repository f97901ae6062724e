/*
 * Gson model holding an employee name and a merchant name, read from JSON fields of the same
 * names.
 */
package com.veldedor.service.gateway.profile.entity

import com.google.gson.annotations.SerializedName

data class ApiMerchantName(
        @SerializedName("employeeName")
        val employeeName: String,
        @SerializedName("merchantName")
        val merchantName: String
)
