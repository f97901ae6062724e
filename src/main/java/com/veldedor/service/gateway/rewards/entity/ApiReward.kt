/*
 * Gson-mapped record of one reward from the API, where each serialized key matches its property
 * name.
 */
package com.veldedor.service.gateway.rewards.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only imageUrl is typed nullable; the other four fields are declared non-null.
 */
data class ApiReward(@SerializedName("id") val id: Int,
                     @SerializedName("title") val title: String,
                     @SerializedName("imageUrl") val imageUrl: String?,
                     @SerializedName("hasRemaining") val hasRemaining: Boolean,
                     @SerializedName("expirationDate") val expirationDate: Date)
