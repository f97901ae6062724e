/*
 * Describes a Janet HTTP GET to /api/Merchants/getEmployeeInfo whose reply is read into response
 * as an ApiEmployee; reading response before a reply throws.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiEmployee
import com.veldedor.service.api.janet.AuthorizedAction
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "/api/Merchants/getEmployeeInfo")
class ActionApiEmployee: AuthorizedAction<ApiEmployee>() {

    @Response
    override lateinit var response: ApiEmployee

}
