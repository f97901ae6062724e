/*
 * Describes a GET request, built on AuthorizedAction, for all sorted offers, whose reply is read
 * as a list of ApiCategory.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiCategory
import com.veldedor.service.api.janet.AuthorizedAction

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

/**
 * The request carries no parameters, so the list order is whatever the server returns.
 */
@HttpAction(value = "/api/Offers/getAllSortedOffers", method = HttpAction.Method.GET)
class ActionLastApiDeals : AuthorizedAction<List<ApiCategory>>() {

    @Response
    override lateinit var response: List<ApiCategory>
}
