/*
 * Describes a Janet HTTP POST to /api/MobileAuthorization/forgotPassword that sends transaction as
 * the request body and reads the reply into response as an ApiResponse, extending BaseApiAction
 * rather than AuthorizedAction.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiForgotPasswordTransaction
import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.janet.BaseApiAction
import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(
    method = HttpAction.Method.POST,
    value = "/api/MobileAuthorization/forgotPassword"
)
class ActionApiForgotPassword(
    @Body val transaction: ApiForgotPasswordTransaction
) : BaseApiAction<ApiResponse>() {

    @Response
    override lateinit var response: ApiResponse

}
