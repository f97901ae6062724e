package com.veldedor.merchant.di.core

import android.annotation.SuppressLint
import android.app.Application
import com.veldedor.core.app.AppInfoProvider

/**
 * Every member is a constant, so the debug and merchant flags never change at runtime.
 */
class SimpleAppInfoProvider(private val app: Application) : AppInfoProvider {
    override val isDebug: Boolean = false
    override val isMerchant: Boolean = true
    @SuppressLint("HardwareIds")
    override val deviceId: String? = "stub"
    override val baseUrl: String = "https://portal.merchant-host.example"
}
