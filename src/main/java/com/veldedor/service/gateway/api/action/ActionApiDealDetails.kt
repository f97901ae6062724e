/*
 * Janet GET action that fetches one offer's ApiDealDetails by its numeric id.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiDealDetails
import com.veldedor.service.api.janet.AuthorizedAction

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response

/**
 * The Int id becomes the id query parameter.
 */
@HttpAction(value = "/api/Offers/getOfferDetailsById", method = HttpAction.Method.GET)
class ActionApiDealDetails(
    @Query("id") val id: Int
) : AuthorizedAction<ApiDealDetails>() {
    /**
     * Janet fills this from the response body; reading it before then throws.
     */
    @field:Response
    override lateinit var response: ApiDealDetails
}
