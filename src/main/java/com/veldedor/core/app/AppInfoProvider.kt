/*
 * Exposes app-wide settings: base URL, optional device id, debug and merchant flags.
 */
package com.veldedor.core.app

interface AppInfoProvider {

    val baseUrl: String

    val deviceId: String?

    val isDebug: Boolean

    val isMerchant: Boolean
}
