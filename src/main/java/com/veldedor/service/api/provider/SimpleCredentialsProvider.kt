/*
 * Provides credentials: the token from storage and the API key from app metadata.
 */
package com.veldedor.service.api.provider

import android.content.pm.PackageManager
import com.veldedor.domain.core.storage.TokenStorage

class SimpleCredentialsProvider(
    private val tokenStorage: TokenStorage,
    private val metadataProvider: MetadataProvider
) : CredentialsProvider {

    override fun token(): String {
        // Reads the token afresh on every call.
        return tokenStorage.get().token
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun apiKey() = metadataProvider.metadata().getString("com.google.android.geo.API_KEY")
}
