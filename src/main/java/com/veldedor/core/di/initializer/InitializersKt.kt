@file:JvmName("InitializersKt")

package com.veldedor.core.di.initializer

import com.veldedor.core.app.AppInfoProvider
import com.crashlytics.android.Crashlytics
import com.facebook.stetho.Stetho
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import com.urbanairship.UAirship
import io.fabric.sdk.android.Fabric
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

val timberInitializer: Initializer = { Timber.plant(Timber.DebugTree()) }

/**
 * LeakCanary's analyzer runs in a process of its own, which must not install it again; in one
 * process it is installed once, however many Application instances the host creates.
 */
val leakCanaryInitializer: Initializer = { app ->
    if (!LeakCanary.isInAnalyzerProcess(app) && LeakCanary.installedRefWatcher() == RefWatcher.DISABLED) {
        LeakCanary.install(app)
    }
}

val stethoInitializer: Initializer = { app -> Stetho.initializeWithDefaults(app) }

/**
 * Crash reports are sent from release builds only.
 */
fun fabricInitializer(appInfoProvider: AppInfoProvider): Initializer = { app ->
    if (!appInfoProvider.isDebug) Fabric.with(app, Crashlytics())
}

/**
 * takeOff is given only the Application, so the provider is not used yet.
 */
@Suppress("UNUSED_PARAMETER")
fun urbanairshipInitializer(appInfoProvider: AppInfoProvider): Initializer = { app -> UAirship.takeOff(app) }

val rxPaparazzoInitializer: Initializer = { app -> RxPaparazzo.register(app) }

/**
 * An error that no subscriber can receive any more (e.g. a request failing after its disposal)
 * arrives wrapped in UndeliverableException and is only logged. Anything else is a bug and still
 * goes to the thread's uncaught exception handler, as RxJava does by default.
 */
val rxInitializer: Initializer = {
    RxJavaPlugins.setErrorHandler { error ->
        if (error is UndeliverableException) {
            Timber.w(error.cause, "Undeliverable RxJava error")
        } else {
            Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, error) }
        }
    }
}
