/*
 * Kodein module that provides one shared SimpleErrorDispatcher as the ErrorDispatcher. Its
 * Converter comes from instance(), so the container must also bind a Converter.
 */
package com.veldedor.service.gateway.error

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import com.veldedor.core.error.ErrorDispatcher

object ApiExceptionModule {

    operator fun invoke(): Kodein.Module = Kodein.Module(name="api exceptions") {
        bind<ErrorDispatcher>() with singleton { SimpleErrorDispatcher(instance()) }
    }
}
