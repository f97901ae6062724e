/*
 * Registers Kodein bindings for the API layer; callers get the module by calling
 * ApiExecutorModule(). The converter, socket factory, OkHttp provider and client are singletons,
 * and executors are built on demand from them.
 */
package com.veldedor.service.api.executor

import com.google.gson.GsonBuilder
import io.janet.converter.Converter
import io.janet.gson.GsonConverter
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object ApiExecutorModule {

    operator fun invoke(): Kodein.Module = Kodein.Module(
            name = "api executors",
            init = {
                bind<Converter>() with singleton { GsonConverter(GsonBuilder().create()) }

                bind<OkHttpProvider>() with singleton { SimpleOkHttpProvider(instance(), instance(), instance()) }

                bind<OkHttpClient>() with singleton { instance<OkHttpProvider>().getClient() }

                bind<EasySSLSocketFactory>() with singleton { EasySSLSocketFactory() }

                bind<ApiExecutor>() with provider { ApiExecutorImpl(instance(), instance(), instance(), instance()) }
            }
    )
}
