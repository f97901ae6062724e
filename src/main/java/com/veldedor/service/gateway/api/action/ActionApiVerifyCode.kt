/*
 * Describes a POST request that sends an ApiVerifyPhoneTransaction body to confirm a verification
 * code, built on BaseApiAction rather than AuthorizedAction, and reads an ApiResponse.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.entity.ApiVerifyPhoneTransaction
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/MobileAuthorization/confirmVerificationCode", method = HttpAction.Method.POST)
class ActionApiVerifyCode(@Body val transaction: ApiVerifyPhoneTransaction) : BaseApiAction<ApiResponse>() {

    /**
     * Set from the parsed reply only after success; lateinit, so earlier reads throw.
     */
    @Response
    override lateinit var response: ApiResponse
}
