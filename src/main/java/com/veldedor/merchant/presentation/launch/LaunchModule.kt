/*
 * Kodein module binding the launch presenter and navigator. provider bindings build a new instance
 * on every lookup instead of sharing one.
 */
package com.veldedor.merchant.presentation.launch

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object LaunchModule {
    operator fun invoke() = Kodein.Module("launch") {
        bind<LaunchPresenter>() with provider {
            // instance() resolves the presenter's constructor argument from the surrounding Kodein
            // container.
            LaunchPresenterImpl(instance())
        }

        bind<LaunchNavigator>() with provider {
            LaunchNavigatorImpl()
        }
    }
}
