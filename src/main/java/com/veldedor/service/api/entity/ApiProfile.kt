/*
 * Holds a user profile that Gson decodes from snake_case keys like photo_url and phone_number.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Birthday stays a raw String; avatar, birthday and email allow null.
 */
data class ApiProfile(
        @field:SerializedName("photo_url") val avatar: String?,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("phone_number") val phone: String,
        @field:SerializedName("gender") val gender: String,
        @field:SerializedName("birthday") val birthday: String?,
        @field:SerializedName("email") val email: String?,
        @field:SerializedName("uid") val uid: String
)
