/*
 * Builds a Kodein module named "storage" that binds each domain storage interface to one shared
 * implementation. Each binding is a lazy singleton, so its object is created on first request and
 * then reused. Where a constructor takes instance(), Kodein resolves that argument by its
 * parameter type from the same container, so that type must be bound somewhere in the container
 * before the storage is first requested.
 */
package com.veldedor.service.storage

import android.app.Application
import com.veldedor.domain.core.storage.BonusStorage
import com.veldedor.domain.core.storage.NotificationSettingsStorage
import com.veldedor.domain.core.storage.OffersStorage
import com.veldedor.domain.core.storage.ProfileStorage
import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.core.storage.SignUpStorage
import com.veldedor.domain.core.storage.TokenStorage
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object StorageModule {

    /**
     * Used as StorageModule(app); the Application is captured only for the implementations that
     * take it.
     */
    operator fun invoke(app: Application) = Kodein.Module(name = "storage") {
        bind<SignInForceStorage>() with singleton { SignInForceCredentialsStorage() }
        // Bound to the domain interface, which the sign-in and device use cases ask for.
        bind<com.veldedor.domain.core.storage.SignInDeviceStorage>() with singleton { SignInDeviceStorage() }
        bind<TokenStorage>() with singleton { SimpleTokenStorage(app) }
        bind<ProfileStorage>() with singleton { SimpleProfileStorage(app, instance()) }
        bind<SignUpStorage>() with singleton { UserTransactionStorage() }
        bind<NotificationSettingsStorage>() with singleton { SimpleNotificationSettingsStorage(instance(), instance()) }
        bind<BonusStorage>() with singleton { SimpleBonusStorage() }
        bind<OffersStorage>() with singleton { SimpleOffersStorage() }
    }
}
