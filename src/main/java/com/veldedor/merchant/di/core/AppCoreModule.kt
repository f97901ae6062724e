/*
 * Builds a Kodein module that binds AppInfoProvider to a SimpleAppInfoProvider holding the
 * Application passed to invoke.
 */
package com.veldedor.merchant.di.core

import android.app.Application
import com.veldedor.core.app.AppInfoProvider
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object AppCoreModule {
    operator fun invoke(application: Application): Kodein.Module {
        return Kodein.Module("core info") {
            // The singleton creates the provider on first request and shares that instance
            // afterwards.
            bind<AppInfoProvider>() with singleton {
                SimpleAppInfoProvider(application)
            }
        }
    }
}
