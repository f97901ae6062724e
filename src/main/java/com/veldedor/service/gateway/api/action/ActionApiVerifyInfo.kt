/*
 * Describes a POST request that sends client details as an ApiVerifyInfoTransaction body for
 * verification and reads an ApiResponse.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.entity.ApiVerifyInfoTransaction
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/MobileAuthorization/verifyClientDetails", method = HttpAction.Method.POST)
class ActionApiVerifyInfo(@Body val info: ApiVerifyInfoTransaction) : BaseApiAction<ApiResponse>() {

    /**
     * Assigned from the parsed reply on success and left uninitialized, so unreadable, until then.
     */
    @Response
    override lateinit var response: ApiResponse
}
