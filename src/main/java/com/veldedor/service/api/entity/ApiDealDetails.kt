/*
 * Gson maps a deal's fuller JSON here; unlike ApiDeal, id is a String, the key imageUrl maps to
 * image, and it adds limit and remaining counts plus a description.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ApiDealDetails(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("imageUrl")
    val image: String?,

    @SerializedName("expirationDate")
    val expirationDate: Date,

    @SerializedName("limit")
    val limit: Int,

    @SerializedName("remaining")
    val remaining: Int,

    @SerializedName("description")
    val description: String
)
