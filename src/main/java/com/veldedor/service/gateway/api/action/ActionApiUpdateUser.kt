/*
 * Describes a PUT request, built on AuthorizedAction, that sends ApiUserSettings as the body to
 * update profile data and reads the reply as a String.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiUserSettings
import com.veldedor.service.api.janet.AuthorizedAction

import io.janet.http.annotations.Body
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/Users/updateProfileData", method = HttpAction.Method.PUT)
class ActionApiUpdateUser(@Body val body: ApiUserSettings) : AuthorizedAction<String>() {

    @Response
    override lateinit var response: String
}
