/*
 * Supplies the base URL that API requests are sent to.
 */
package com.veldedor.service.api.provider

interface ApiProvider {

    val apiEndpoint: String
}
