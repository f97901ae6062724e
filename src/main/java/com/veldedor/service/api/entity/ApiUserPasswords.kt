/*
 * Request body pairing the current password with the new one.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiUserPasswords(
    @SerializedName("currentPassword") val currentPassword: String,
    @SerializedName("newPassword") val newPassword: String
)
