/*
 * Describes a Janet HTTP GET to /api/Offers/getPreviewOffers with no parameters, whose reply is
 * read into response as a list of ApiReward.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.gateway.rewards.entity.ApiReward
import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(method = HttpAction.Method.GET, value = "/api/Offers/getPreviewOffers")
class ActionApiRewards: AuthorizedAction<List<ApiReward>>() {

    @Response
    override lateinit var response: List<ApiReward>

}
