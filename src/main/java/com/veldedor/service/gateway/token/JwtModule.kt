/*
 * Builds a Kodein module named "jwt" that binds one shared SimpleJwtParser as the JwtParser.
 */
package com.veldedor.service.gateway.token

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object JwtModule {

    operator fun invoke() = Kodein.Module("jwt") {
        bind<JwtParser>() with singleton {
            SimpleJwtParser()
        }
    }


}
