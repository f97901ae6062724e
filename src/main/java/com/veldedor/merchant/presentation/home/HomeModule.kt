/*
 * Defines the home screen's Kodein module. Both bindings are providers, so every lookup creates a
 * new presenter or navigator, and the presenter receives four injected dependencies.
 */
package com.veldedor.merchant.presentation.home

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object HomeModule {
    operator fun invoke() = Kodein.Module("home") {
        bind<HomePresenter>() with provider { HomePresenterImpl(instance(), instance(), instance(), instance()) }
        bind<HomeNavigator>() with provider { HomeNavigatorImpl() }
    }
}
