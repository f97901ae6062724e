/*
 * Describes a POST request that sends an ApiVerifyForgotPasswordTransaction body to the
 * forgot-password code confirmation endpoint and reads the reply as an ApiResponse.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.entity.ApiVerifyForgotPasswordTransaction
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

/**
 * Extends BaseApiAction rather than AuthorizedAction, like the other MobileAuthorization actions
 * here.
 */
@HttpAction(value = "/api/MobileAuthorization/confirmForgotPasswordCode", method = HttpAction.Method.POST)
class ActionApiVerifyForgotPasswordCode(@Body val transaction: ApiVerifyForgotPasswordTransaction) : BaseApiAction<ApiResponse>() {

    @Response
    override lateinit var response: ApiResponse
}
