/*
 * Describes a POST request that sends a signup transaction as the JSON-free body field and reads
 * the reply as an ApiResponse, built on BaseApiAction rather than AuthorizedAction.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.entity.ApiSignupTransaction
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/MobileAuthorization/signUp", method = HttpAction.Method.POST)
class ActionApiSignup(@Body val transaction: ApiSignupTransaction) : BaseApiAction<ApiResponse>() {

    /**
     * Filled from the parsed reply once the request succeeds; being lateinit, reading it earlier
     * throws.
     */
    @Response
    override lateinit var response: ApiResponse
}
