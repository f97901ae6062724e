/*
 * Provides one Gson and a notifications store built from the Application and that Gson, both held
 * as singletons.
 */
package com.veldedor.service.fcm

import android.app.Application
import com.veldedor.service.storage.NotificationsStorage
import com.veldedor.service.storage.NotificationsStorageImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with

object FCMModule {

    operator fun invoke(app: Application) = Kodein.Module("fcm") {
        bind<Gson>() with singleton {
            // The pattern carries no zone or fractional seconds, so only plain second-precision
            // timestamps match it.
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create()
        }
        // instance() resolves to the Gson singleton bound just above.
        bind<NotificationsStorage>() with singleton { NotificationsStorageImpl(app, instance()) }
    }
}
