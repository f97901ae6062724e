/*
 * Describes a Janet HTTP GET to api/Merchants/getLocationsByTags that sends no query or body,
 * whose reply is read into response as a list of ApiPoint.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiPoint
import com.veldedor.service.api.janet.AuthorizedAction
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "api/Merchants/getLocationsByTags")
class ActionApiLocationsByTag: AuthorizedAction<List<ApiPoint>>() {

    @Response
    override lateinit var response: List<ApiPoint>

}
