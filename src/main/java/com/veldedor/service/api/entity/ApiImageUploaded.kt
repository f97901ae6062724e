/*
 * Carries one non-null imageUrl string, mapped by Gson from the JSON key imageUrl.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiImageUploaded(
    @SerializedName("imageUrl")
    val imageUrl: String
)
