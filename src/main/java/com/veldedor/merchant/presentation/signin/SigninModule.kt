/*
 * Builds the Kodein module named signin, binding presenter and navigator as providers, so every
 * injection gets a new instance.
 */
package com.veldedor.merchant.presentation.signin

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

object SigninModule {

    operator fun invoke() = Kodein.Module("signin") {

        bind<SigninPresenter>() with provider { SigninPresenterImpl(instance()) }
        bind<SigninNavigator>() with provider { SigninNavigatorImpl() }

    }

}
