/*
 * Builds a Kodein module that wires the API providers together.
 */
package com.veldedor.service.api.provider

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object ApiProvidersModule {

    operator fun invoke(app: Application) = Kodein.Module("api providers") {

        // A singleton, so one metadata reader serves every lookup.
        bind<MetadataProvider>() with singleton {
            AndroidMetadataProvider(app.applicationContext)
        }

        // Bound as a provider, so every lookup builds a fresh instance.
        bind<CredentialsProvider>() with provider {
            // Needs a TokenStorage and a MetadataProvider bound elsewhere in the container.
            SimpleCredentialsProvider(instance(), instance())
        }

        // A fresh StubApiProvider is built on each lookup.
        bind<ApiProvider>() with provider {
            StubApiProvider(instance())
        }
    }
}
