/*
 * Describes a PUT request, built on AuthorizedAction, that sends ApiUserPasswords as the body and
 * reads the reply as a plain String.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiUserPasswords
import com.veldedor.service.api.janet.AuthorizedAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/Users/updatePassword", method = HttpAction.Method.PUT)
class ActionApiUpdatePassword(@Body val body: ApiUserPasswords) : AuthorizedAction<String>() {

    /**
     * Set only after the request succeeds.
     */
    @Response
    override lateinit var response: String
}
