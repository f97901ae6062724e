/*
 * Supplies a Picasso that downloads images through the given OkHttp client.
 */
package com.veldedor.presentation.images

import android.content.Context
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient

class SimplePicassoProvider(private val okHttpClient: OkHttpClient, private val context: Context) : PicassoProvider {

    /**
     * Built on first access, then reused for every later read.
     */
    override val picasso by lazy {
        Picasso.Builder(context).downloader(OkHttp3Downloader(okHttpClient)).build()
    }
}
