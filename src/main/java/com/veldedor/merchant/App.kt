/*
 * Builds the app-wide Kodein container lazily from nine modules and runs every Application
 * initializer bound in it at startup. Nothing is built until the container is first used. Here
 * that happens in onCreate, when the initializer set is first read.
 */
package com.veldedor.merchant

import android.app.Application

import com.veldedor.core.di.initializer.InitializersModule
import com.veldedor.core.location.LocationsModule
import com.veldedor.core.pushes.PushTriggerModule
import com.veldedor.core.qr.QrModule
import com.veldedor.merchant.di.converter.AppConverterMerchantModule
import com.veldedor.merchant.di.core.AppCoreModule
import com.veldedor.presentation.di.PresentationModule
import com.veldedor.service.di.ServiceModule

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.android.androidModule
import org.kodein.di.generic.instance

class App : Application(), KodeinAware {

    /**
     * importOnce skips a module already imported, so a module pulled in through another module is
     * not added twice.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        importOnce(androidModule(this@App))
        importOnce(AppCoreModule(this@App))
        importOnce(ServiceModule(this@App))
        importOnce(InitializersModule())
        importOnce(QrModule())
        importOnce(PresentationModule())
        importOnce(AppConverterMerchantModule())
        importOnce(LocationsModule(this@App))
        importOnce(PushTriggerModule())
    }
    /**
     * This set is contributed by the imported modules, and reading it forces the lazy container to
     * be built.
     */
    private val initializers: Set<(Application) -> Unit> by instance()

    override fun onCreate() {
        super.onCreate()
        // Each initializer receives this Application and runs after super.onCreate, so platform
        // setup has already finished.
        initializers.forEach { it.invoke(this) }
    }
}
