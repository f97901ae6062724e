/*
 * Gson maps an employee's photo_url, name and merchantId JSON keys onto these fields; only
 * photoUrl is nullable.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiEmployee(
    @SerializedName("photo_url")
    val photoUrl: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("merchantId")
    val merchantId: Int
)
