/*
 * Abstracts reading the application's metadata bundle.
 */
package com.veldedor.service.api.provider

import android.content.pm.PackageManager
import android.os.Bundle

interface MetadataProvider {

    @Throws(PackageManager.NameNotFoundException::class)
    fun metadata(): Bundle
}
