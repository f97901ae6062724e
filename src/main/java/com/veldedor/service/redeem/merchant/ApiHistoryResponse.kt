/*
 * Pairs a count with a list of history entries; the list may be null.
 */
package com.veldedor.service.redeem.merchant

import com.google.gson.annotations.SerializedName

data class ApiHistoryResponse (
        @SerializedName("count") val count : Int,
        @SerializedName("items") val items : List<ApiHistory>?
)
