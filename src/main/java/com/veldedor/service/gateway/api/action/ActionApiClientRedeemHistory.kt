/*
 * Janet GET action that fetches the current user's redeem history as a list; the request carries
 * no query or body.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.redeem.client.ApiClientRedeem

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/Users/getCurrentUserRedeemsHistory", method = HttpAction.Method.GET)
class ActionApiClientRedeemHistory : AuthorizedAction<List<ApiClientRedeem>>() {
    /**
     * Janet assigns the deserialized list here; it stays uninitialized until a reply arrives.
     */
    @field:Response
    override lateinit var response: List<ApiClientRedeem>
}
