/*
 * Holds a single login value, which Gson reads and writes under the JSON key "name".
 */
package com.veldedor.service.api.entity

import com.google.gson.annotations.SerializedName

data class ApiForgotPasswordTransaction(

    @SerializedName("name")
    val login: String
)
