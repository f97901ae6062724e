/*
 * Describes a GET request, built on AuthorizedAction, that fetches the merchant app header and
 * reads it as ApiMerchantName.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.janet.AuthorizedAction
import com.veldedor.service.gateway.profile.entity.ApiMerchantName

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Response

@HttpAction(value = "/api/Merchants/getMerchantAppHeader", method = HttpAction.Method.GET)
class ActionAppName : AuthorizedAction<ApiMerchantName>() {

    /**
     * Filled from the parsed reply after success.
     */
    @Response
    override lateinit var response: ApiMerchantName
}
