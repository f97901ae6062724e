/*
 * Describes a parameterless GET request, built on AuthorizedAction, whose reply is read as a list
 * of ApiStatus.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.settings.entity.ApiStatus

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/Settings/getAllStatus", method = HttpAction.Method.GET)
class ActionApiStatuses : AuthorizedAction<List<ApiStatus>>() {

    /**
     * Holds the parsed list after success and stays unset before then.
     */
    @Response
    override lateinit var response: List<ApiStatus>
}
