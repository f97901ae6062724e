/*
 * Profile part of a session reply, holding one JSON flag.
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiSessionProfile(
    @SerializedName("shouldChangePassword") val shouldChangePassword: Boolean
)
