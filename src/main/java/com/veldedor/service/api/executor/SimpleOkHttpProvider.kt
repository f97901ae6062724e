/*
 * Builds an OkHttp client with fixed timeouts, the socket factory and trust manager of the
 * injected EasySSLSocketFactory, a bearer-token authenticator fed by the session gateway, and, in
 * debug builds, network inspection and body logging. Each call returns a new client, and the DI
 * module calls it once.
 */
package com.veldedor.service.api.executor

import com.veldedor.core.app.AppInfoProvider
import com.veldedor.domain.core.gateway.SessionGateway
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

class SimpleOkHttpProvider(
        private val factory: EasySSLSocketFactory,
        private val appInfoProvider: AppInfoProvider,
        private val sessionGateway: SessionGateway) : OkHttpProvider {

    override fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.sslSocketFactory(factory.sslFactory, factory.tm)
        // Retries a rejected request with the current session token; one that already carried it
        // is not sent again, so the 401 reaches the caller.
        builder.authenticator (object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                // blockingGet holds the OkHttp thread until the session emits. For example, a
                // request sent with "Bearer abc" while the session token is abc gets null.
                val token = "Bearer ${sessionGateway.session().blockingGet().token}"
                if (response.request().header("Authorization") == token) return null
                return response.request().newBuilder()
                                         .header("Authorization", token)
                                         .build()
            }
        })
        // Network interceptors run after OkHttp's retry and redirect handling, so they see each
        // request as it is sent, including the one this authenticator rebuilt.
        if (appInfoProvider.isDebug) {
            builder.addNetworkInterceptor(StethoInterceptor())
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addNetworkInterceptor(loggingInterceptor)
        }
        return builder.build()
    }

}
