/*
 * Kodein module named "force password" that supplies the screen's presenter and navigator.
 */
package com.veldedor.merchant.presentation.force

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object ForcePasswordModule {
    operator fun invoke(): Kodein.Module {
        return Kodein.Module(name = "force password") {
            // The provider builds a new presenter on every lookup, with its three constructor
            // arguments resolved from the container.
            bind<ForcePasswordPresenter>() with provider {
                ForcePasswordPresenter(
                    instance(),
                    instance(),
                    instance()
                )
            }
            // The navigator is also created fresh on each retrieval.
            bind<ForcePasswordNavigator>() with provider {
                ForcePasswordNavigatorImpl()
            }
        }
    }
}
