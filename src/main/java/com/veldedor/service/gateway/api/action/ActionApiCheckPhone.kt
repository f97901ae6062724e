/*
 * Janet GET action that asks whether a phone number already exists and returns a plain
 * ApiResponse.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiResponse
import com.veldedor.service.api.janet.BaseApiAction

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response

/**
 * The phone constructor value is sent as the phone query parameter.
 */
@HttpAction(value = "/api/MobileAuthorization/checkPhoneExist", method = HttpAction.Method.GET)
class ActionApiCheckPhone(
    @Query("phone")
    val phone: String
) : BaseApiAction<ApiResponse>() {
    /**
     * Janet assigns the parsed reply here; the lateinit field throws if it is read first.
     */
    @field:Response
    override lateinit var response: ApiResponse
}
