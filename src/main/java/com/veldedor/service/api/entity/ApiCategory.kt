/*
 * Gson maps a category's JSON id, title and optional offers array of deals onto this class.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiCategory(

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("offers")
    val offers: List<ApiDeal>? = null

)
