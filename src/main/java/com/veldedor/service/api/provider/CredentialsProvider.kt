/*
 * Supplies the session token and the app's API key.
 */
package com.veldedor.service.api.provider

import android.content.pm.PackageManager

interface CredentialsProvider {

    fun token(): String

    @Throws(PackageManager.NameNotFoundException::class)
    fun apiKey(): String
}
