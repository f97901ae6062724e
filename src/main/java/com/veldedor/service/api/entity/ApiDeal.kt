/*
 * Gson maps one deal's JSON onto this class; the key "title" lands in name, "expirationDate"
 * becomes a java.util.Date in expireAt, and imageUrl may be null.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ApiDeal(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("expirationDate")
    val expireAt: Date,
    @SerializedName("hasRemaining")
    val hasRemaining: Boolean
)
