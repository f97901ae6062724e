/*
 * Builds the Kodein module named locations, with one shared ReactiveLocationProvider created from
 * the Application and a LocationProvider singleton built on top of it.
 */
package com.veldedor.core.location

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

object LocationsModule {

    operator fun invoke(application: Application) = Kodein.Module(
        name = "locations",
        allowSilentOverride = false
    ) {

        bind<ReactiveLocationProvider>() with singleton {
            ReactiveLocationProvider(application)
        }

        bind<LocationProvider>() with singleton {
            // instance() resolves the ReactiveLocationProvider bound above, so both singletons
            // share one instance.
            SimpleLocationProvider(instance())
        }
    }
}
