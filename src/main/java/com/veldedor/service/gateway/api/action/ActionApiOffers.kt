/*
 * Describes a Janet HTTP GET to /api/Offers/getAllOffers with no parameters, whose reply is read
 * into response as a list of ApiOffer.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiOffer
import com.veldedor.service.api.janet.AuthorizedAction
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "/api/Offers/getAllOffers")
class ActionApiOffers: AuthorizedAction<List<ApiOffer>>() {

    @Response
    override lateinit var response: List<ApiOffer>

}
