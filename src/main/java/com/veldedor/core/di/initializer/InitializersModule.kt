/*
 * Builds a Kodein module named "initializers" that collects several Initializer singletons into
 * one injectable Set<Initializer>. The set binding is declared first, and each inSet binding then
 * adds one element to it.
 */
package com.veldedor.core.di.initializer

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.inSet
import org.kodein.di.generic.instance
import org.kodein.di.generic.setBinding
import org.kodein.di.generic.singleton

object InitializersModule {

    operator fun invoke() = Kodein.Module(name = "initializers") {

        // This set binding must come before the inSet bindings below, which need a set to join.
        bind() from setBinding<Initializer>()

        bind<Initializer>().inSet() with singleton { timberInitializer }
        bind<Initializer>().inSet() with singleton { leakCanaryInitializer }
        bind<Initializer>().inSet() with singleton { stethoInitializer }

        // instance() resolves appInfoProvider when this singleton is first created, so the
        // container that includes this module needs a matching binding.
        bind<Initializer>().inSet() with singleton {
                fabricInitializer(
                    appInfoProvider = instance()
                )
        }

        bind<Initializer>().inSet() with singleton {
                urbanairshipInitializer(
                    appInfoProvider = instance()
                )
        }

        bind<Initializer>().inSet() with singleton { rxPaparazzoInitializer }
        bind<Initializer>().inSet() with singleton { rxInitializer }

    }
}
