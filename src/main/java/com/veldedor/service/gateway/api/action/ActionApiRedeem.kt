/*
 * Describes a Janet HTTP GET to /api/Offers/getOfferDetailsByIdAndUserId that sends userId and id
 * as the query parameters "userId" and "id", and reads the reply into response as an ApiRedeem.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.redeem.merchant.ApiRedeem
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "/api/Offers/getOfferDetailsByIdAndUserId")
class ActionApiRedeem(
    @Query("userId") val userId: String,
    @Query("id") val id: Int
): AuthorizedAction<ApiRedeem>() {

    @Response
    override lateinit var response: ApiRedeem

}
