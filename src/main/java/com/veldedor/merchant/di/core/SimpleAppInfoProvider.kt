package com.veldedor.merchant.di.core

import android.annotation.SuppressLint
import android.app.Application
import com.veldedor.core.app.AppInfoProvider

/**
 * The debug and merchant flags are constants; the API base URL comes from the system property
 * veldedor.api.url, read on each use, when set (runs and tests point it at the API stand-in),
 * else the portal host.
 */
class SimpleAppInfoProvider(private val app: Application) : AppInfoProvider {
    override val isDebug: Boolean = false
    override val isMerchant: Boolean = true
    @SuppressLint("HardwareIds")
    override val deviceId: String? = "stub"
    override val baseUrl: String
        get() = System.getProperty("veldedor.api.url", "https://portal.merchant-host.example")
}
