/*
 * Describes a Janet HTTP GET to /api/Users/getProfile with no parameters, whose reply is read into
 * response as a single ApiProfile.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiProfile
import com.veldedor.service.api.janet.AuthorizedAction
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "/api/Users/getProfile")
class ActionApiProfile: AuthorizedAction<ApiProfile>() {

    @Response
    override lateinit var response: ApiProfile

}
