/*
 * Describes a paged Janet HTTP GET to /api/Merchants/getRedeemeHistory, reading the reply into
 * response as an ApiHistoryResponse; for example, ActionApiRedeemHistory(2) sends Page=2 and
 * PageSize=10.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.redeem.merchant.ApiHistoryResponse
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "/api/Merchants/getRedeemeHistory")
class ActionApiRedeemHistory(
    @Query("Page") val page: Int,
    @Query("PageSize") val pageSize: Int = 10
): AuthorizedAction<ApiHistoryResponse>() {

    @Response
    override lateinit var response: ApiHistoryResponse

}
