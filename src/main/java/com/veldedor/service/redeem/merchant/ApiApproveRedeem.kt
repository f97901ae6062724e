/*
 * Gson-mapped user summary: name, optional image read from the userImageUrl key, and the user's
 * redeem count beside its limit.
 */
package com.veldedor.service.redeem.merchant

import com.google.gson.annotations.SerializedName

data class ApiApproveRedeem (
    @SerializedName("userName") val userName : String,
    @SerializedName("userImageUrl") val userImage : String?,
    @SerializedName("userRedeems") val userRedeems : Int,
    @SerializedName("userLimit") val userLimit : Int)
