/*
 * Janet GET action that loads a client's ApiProfile by id through AuthorizedAction.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiProfile
import com.veldedor.service.api.janet.AuthorizedAction

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response

/**
 * The id string becomes the id query parameter of the request.
 */
@HttpAction(value = "/api/Users/GetClientInfobyId", method = HttpAction.Method.GET)
class ActionApiClientById(
    @Query("id") val id: String
) : AuthorizedAction<ApiProfile>() {
    /**
     * Janet writes the parsed ApiProfile here once the call completes.
     */
    @field:Response
    override lateinit var response: ApiProfile
}
