/*
 * Janet POST action that sends a device sign-in transaction to update the device id and returns an
 * ApiResponse.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.entity.ApiSigninDeviceTransaction
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

/**
 * Unlike the GET actions here, this one sends its data in the request body, built from transaction
 * rather than from a query parameter.
 */
@HttpAction(value = "/api/MobileAuthorization/updateDeviceId", method = HttpAction.Method.POST)
class ActionApiDeviceVerification(
    @Body
    val transaction: ApiSigninDeviceTransaction
) : BaseApiAction<ApiResponse>() {
    /**
     * Janet fills this from the reply; the lateinit field throws if it is read first.
     */
    @field:Response
    override lateinit var response: ApiResponse
}
