/*
 * Kodein module named "home" that builds a new info presenter and navigator on each request.
 */
package com.veldedor.merchant.presentation.info

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

object InfoModule {

    operator fun invoke() = Kodein.Module("home") {
        bind<InfoPresenter>() with provider { InfoPresenterImpl() }
        bind<InfoNavigator>() with provider { InfoNavigatorImpl() }
    }
}
