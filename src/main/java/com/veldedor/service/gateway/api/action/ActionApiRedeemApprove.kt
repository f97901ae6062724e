/*
 * Describes a Janet HTTP POST to /api/Merchants/approveRedeem that sends approveBody as the
 * request body and reads the reply into response as an ApiApproveRedeem.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.redeem.merchant.ApiApproveRedeem
import com.veldedor.service.redeem.merchant.ApiRedeemBody
import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.POST, value = "/api/Merchants/approveRedeem")
class ActionApiRedeemApprove(
    @Body val approveBody: ApiRedeemBody
): AuthorizedAction<ApiApproveRedeem>() {

    @Response
    override lateinit var response: ApiApproveRedeem

}
