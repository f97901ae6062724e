/*
 * Builds a Kodein module named "usecases" that maps each domain use-case interface to a concrete
 * implementation. Every binding is a provider, so each retrieval runs the block and constructs a
 * new implementation object. Constructor arguments come from `instance()`, which resolves them by
 * the parameter's declared type from the same container when the provider runs, not when the
 * module is built. If no binding exists for a requested type, Kodein throws at retrieval.
 */
package com.veldedor.domain.core.usecase

import com.veldedor.domain.deals.DealsUseCase
import com.veldedor.domain.deals.DealsUseCaseImpl
import com.veldedor.domain.device.DeviceUsecase
import com.veldedor.domain.device.DeviceUsecaseImpl
import com.veldedor.domain.force.ResetPasswordUseCase
import com.veldedor.domain.force.ResetPasswordUseCaseImpl
import com.veldedor.domain.locations.LocationsUseCase
import com.veldedor.domain.locations.LocationsUseCaseImpl
import com.veldedor.domain.profile.MerchantUseCase
import com.veldedor.domain.profile.MerchantUseCaseImpl
import com.veldedor.domain.profile.ProfileUseCase
import com.veldedor.domain.profile.ProfileUseCaseImpl
import com.veldedor.domain.profile.utils.OffersPostProcessor
import com.veldedor.domain.profile.utils.SimpleOffersPostProcessor
import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.domain.redeem.RedeemUseCaseImpl
import com.veldedor.domain.rewards.RewardsUseCase
import com.veldedor.domain.rewards.RewardsUseCaseImpl
import com.veldedor.domain.session.RestoreLoginUseCaseImpl
import com.veldedor.domain.session.RestoreSessionUseCase
import com.veldedor.domain.settings.SettingsUseCase
import com.veldedor.domain.settings.SettingsUseCaseImpl
import com.veldedor.domain.shared.SharedUseCase
import com.veldedor.domain.shared.SharedUseCaseImpl
import com.veldedor.domain.signin.ForgotPasswordUsecase
import com.veldedor.domain.signin.ForgotPasswordUsecaseImpl
import com.veldedor.domain.signin.SigninUsecase
import com.veldedor.domain.signin.SigninUsecaseImpl
import com.veldedor.domain.signin.SignoutUseCase
import com.veldedor.domain.signin.SignoutUseCaseImpl
import com.veldedor.domain.signup.SignupUseCase
import com.veldedor.domain.signup.SignupUseCaseImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * `invoke` is an operator, so callers write `UseCaseModule()`. Each call builds a new
 * `Kodein.Module` value rather than reusing one.
 */
object UseCaseModule {

    /**
     * Because the blocks run lazily, the order of `bind` calls has no effect on resolution.
     */
    operator fun invoke() = Kodein.Module(name = "usecases") {

        // `instance()` infers the type to look up from the named constructor parameter it is
        // passed to.
        bind<DealsUseCase>() with provider {
            DealsUseCaseImpl(
                dealsGateway = instance()
            )
        }

        bind<DeviceUsecase>() with provider {
            DeviceUsecaseImpl(
                deviceStorage = instance(),
                gateway = instance()
            )
        }

        bind<ResetPasswordUseCase>() with provider {
            ResetPasswordUseCaseImpl(
                authGateway = instance(),
                storage = instance()
            )
        }

        bind<LocationsUseCase>() with provider {
            LocationsUseCaseImpl(
                locationsGateway = instance()
            )
        }

        bind<MerchantUseCase>() with provider {
            MerchantUseCaseImpl(
                profileGateway = instance()
            )
        }

        // The `offersProcessor` argument resolves through the `OffersPostProcessor` binding
        // declared below. This works because resolution happens only when this provider runs.
        bind<ProfileUseCase>() with provider {
            ProfileUseCaseImpl(
                profileGateway = instance(),
                profileStorage = instance(),
                bonusStorage = instance(),
                offersStorage = instance(),
                offersProcessor = instance()
            )
        }

        // The single dependency is passed positionally, and its type is inferred from the
        // `SimpleOffersPostProcessor` constructor. Since this is a provider, every
        // `ProfileUseCaseImpl` receives its own processor instance.
        bind<OffersPostProcessor>() with provider { SimpleOffersPostProcessor(instance()) }

        bind<RedeemUseCase>() with provider {
            RedeemUseCaseImpl(
                redeemGateway = instance()
            )
        }

        bind<RewardsUseCase>() with provider {
            RewardsUseCaseImpl(
                rewardsGateway = instance()
            )
        }

        // Retrieving `RestoreSessionUseCase` yields a `RestoreLoginUseCaseImpl`.
        bind<RestoreSessionUseCase>() with provider {
            RestoreLoginUseCaseImpl(
                sessionGateway = instance()
            )
        }

        bind<SettingsUseCase>() with provider {
            SettingsUseCaseImpl(
                gateway = instance(),
                storage = instance()
            )
        }

        bind<SharedUseCase>() with provider {
            SharedUseCaseImpl(
                sharedGateway = instance()
            )
        }

        // `authGateway`, `signInForceStorage` and `tokenStorage` are resolved by type here and
        // again for `SigninUsecaseImpl`. The two use cases share an object only if the container's
        // binding for that type returns the same one each time.
        bind<ForgotPasswordUsecase>() with provider {
            ForgotPasswordUsecaseImpl(
                authGateway = instance(),
                signInForceStorage = instance(),
                tokenStorage = instance()
            )
        }

        bind<SigninUsecase>() with provider {
            SigninUsecaseImpl(
                authGateway = instance(),
                signInForceStorage = instance(),
                signInDeviceStorage = instance(),
                tokenStorage = instance()
            )
        }

        // Sign-out is built only from storages and receives no gateway.
        bind<SignoutUseCase>() with provider {
            SignoutUseCaseImpl(
                tokenStorage = instance(),
                profileStorage = instance(),
                settingsStorage = instance()
            )
        }

        // Sign-up is the only use case here that receives both `authGateway` and `sharedGateway`.
        bind<SignupUseCase>() with provider {
            SignupUseCaseImpl(
                signupStorage = instance(),
                authGateway = instance(),
                sharedGateway = instance()
            )
        }

    }

}
