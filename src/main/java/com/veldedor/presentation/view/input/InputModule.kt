/*
 * Kodein module "input" that binds the three validators as singletons under their concrete
 * classes, so a request for InputValidator will not match them. The password validator uses its
 * default min of 6.
 */
package com.veldedor.presentation.view.input

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object InputModule {

    operator fun invoke() = Kodein.Module("input") {
        bind<PasswordInputValidator>() with singleton { PasswordInputValidator() }
        bind<EmptyInputValidator>() with singleton { EmptyInputValidator() }
        bind<EmailInputValidator>() with singleton { EmailInputValidator() }
    }


}
