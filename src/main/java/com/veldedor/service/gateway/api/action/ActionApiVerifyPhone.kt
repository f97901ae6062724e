/*
 * Describes a GET request that validates a phone number, passed as the phone query parameter, and
 * reads the reply as an ApiResponse.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response

/**
 * No body is sent; the number travels in the URL query string.
 */
@HttpAction(value = "/api/MobileAuthorization/validatePhoneNumber", method = HttpAction.Method.GET)
class ActionApiVerifyPhone(@Query("phone") val phone: String) : BaseApiAction<ApiResponse>() {

    @Response
    override lateinit var response: ApiResponse
}
