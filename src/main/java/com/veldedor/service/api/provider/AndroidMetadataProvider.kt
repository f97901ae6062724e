/*
 * Reads this app's manifest metadata through the package manager.
 */
package com.veldedor.service.api.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

class AndroidMetadataProvider(private val context: Context) : MetadataProvider {

    @Throws(PackageManager.NameNotFoundException::class)
    override fun metadata(): Bundle {
        // GET_META_DATA is required, otherwise the metaData bundle is not filled in.
        return context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }
}
