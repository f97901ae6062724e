/*
 * Registers every domain gateway interface with its service-side implementation in a Kodein module
 * named "gateway", so domain code depends only on the interfaces. Each binding is a provider, so
 * every retrieval builds a new implementation, and its constructor arguments are looked up in the
 * container at that moment through instance(), with each type inferred from the parameter. Most
 * gateways share the same executor, the mappery bound under the SERVICE_API_MAPPERY tag, and an
 * error dispatcher. A missing binding only shows up when the gateway is first requested, not when
 * the module is declared.
 */
package com.veldedor.service.gateway

import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.core.gateway.DealsGateway
import com.veldedor.domain.core.gateway.LocationsGateway
import com.veldedor.domain.core.gateway.MerchantGateway
import com.veldedor.domain.core.gateway.ProfileGateway
import com.veldedor.domain.core.gateway.RedeemGateway
import com.veldedor.domain.core.gateway.RewardsGateway
import com.veldedor.domain.core.gateway.SessionGateway
import com.veldedor.domain.core.gateway.SettingsGateway
import com.veldedor.domain.core.gateway.SharedGateway
import com.veldedor.service.gateway.api.converter.SERVICE_API_MAPPERY
import com.veldedor.service.gateway.auth.AuthGatewayImpl
import com.veldedor.service.gateway.auth.SessionGatewayImpl
import com.veldedor.service.gateway.deals.DealsGatewayImpl
import com.veldedor.service.gateway.locations.LocationsGatewayImpl
import com.veldedor.service.gateway.merchant.MerchantGatewayImpl
import com.veldedor.service.gateway.profile.ProfileGatewayImpl
import com.veldedor.service.gateway.redeem.RedeemGatewayImpl
import com.veldedor.service.gateway.rewards.RewardsGatewayImpl
import com.veldedor.service.gateway.settings.SettingsGatewayImpl
import com.veldedor.service.gateway.shared.SharedGatewayImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object GatewayModule {
    /**
     * The invoke operator lets callers write GatewayModule() to get the module, and each call
     * builds a new Module value from the same binding block.
     */
    operator fun invoke(): Kodein.Module {
        return Kodein.Module("gateway") {
            // The mappery must be requested with the SERVICE_API_MAPPERY tag, because an untagged
            // request would look for a different binding of the same type.
            bind<DealsGateway>() with provider {
                DealsGatewayImpl(
                    executor = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY),
                    errorDispatcher = instance()
                )
            }

            bind<AuthGateway>() with provider {
                // Besides the shared executor and mappery, this implementation takes a device
                // provider, which no other gateway here uses.
                AuthGatewayImpl(
                    executor = instance(),
                    dispatcher = instance(),
                    deviceProvider = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY)
                )
            }

            bind<SessionGateway>() with provider {
                // Sessions are built from local storage and a JWT parser only, with no executor or
                // mappery, so this gateway makes no service API calls through this module's
                // dependencies.
                SessionGatewayImpl(
                    storage = instance(),
                    jwtParser = instance()
                )
            }

            bind<ProfileGateway>() with provider {
                ProfileGatewayImpl(
                    executor = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY),
                    errorDispatcher = instance()
                )
            }

            bind<RedeemGateway>() with provider {
                RedeemGatewayImpl(
                    executor = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY),
                    errorDispatcher = instance()
                )
            }

            bind<MerchantGateway>() with provider {
                MerchantGatewayImpl(
                    executor = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY),
                    errorDispatcher = instance()
                )
            }

            bind<SettingsGateway>() with provider {
                SettingsGatewayImpl(
                    executor = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY),
                    dispatcher = instance()
                )
            }

            bind<LocationsGateway>() with provider {
                // Locations are built from credentials and a client instead of the shared
                // executor, mappery and dispatcher.
                LocationsGatewayImpl(
                    credentials = instance(),
                    client = instance()
                )
            }

            bind<SharedGateway>() with provider {
                SharedGatewayImpl(
                    executor = instance(),
                    dispatcher = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY)
                )
            }

            bind<RewardsGateway>() with provider {
                // Like the shared gateway, this one takes a dispatcher, which the container
                // resolves by the parameter's type.
                RewardsGatewayImpl(
                    executor = instance(),
                    dispatcher = instance(),
                    mappery = instance(tag = SERVICE_API_MAPPERY)
                )
            }
        }
    }
}
