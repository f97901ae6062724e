/*
 * Registers a Kodein module whose provider builds Picasso from the injected OkHttp client and
 * Application, exposing the provider and its Picasso as singletons.
 */
package com.veldedor.presentation.images

import android.app.Application
import com.squareup.picasso.Picasso
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object ImagesModule {

    operator fun invoke() = Kodein.Module(name = "images") {
        bind<PicassoProvider>() with singleton {
            SimplePicassoProvider(
                okHttpClient = instance(),
                context = instance<Application>()
            )
        }
        // Reads the provider's instance, so both bindings yield one Picasso.
        bind<Picasso>() with singleton {
            instance<PicassoProvider>().picasso
        }
    }
}
