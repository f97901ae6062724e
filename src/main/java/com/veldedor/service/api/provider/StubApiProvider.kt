/*
 * Takes the API endpoint from the app info's base URL.
 */
package com.veldedor.service.api.provider

import com.veldedor.core.app.AppInfoProvider

class StubApiProvider(appInfoProvider: AppInfoProvider) : ApiProvider {

    /**
     * Read once, when the provider is constructed.
     */
    override val apiEndpoint = appInfoProvider.baseUrl
}
