/*
 * Janet HTTP action that sends a GET to the bonus endpoint and yields an ApiBonus.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.gateway.profile.entity.ApiBonus

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/Users/getBonus", method = HttpAction.Method.GET)
class ActionApiBonus : AuthorizedAction<ApiBonus>() {
    @field:Response
    override lateinit var response: ApiBonus
}
