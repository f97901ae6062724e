/*
 * Supplies the OkHttpClient that the executor module binds as a singleton.
 */
package com.veldedor.service.api.executor

import okhttp3.OkHttpClient

private const val AUTHORIZATION = "Authorization"

interface OkHttpProvider {
    fun getClient() : OkHttpClient
}
