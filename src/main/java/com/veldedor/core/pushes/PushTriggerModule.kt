/*
 * Supplies a Kodein module that binds PushTrigger to one shared SimplePushTrigger instance.
 */
package com.veldedor.core.pushes

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object PushTriggerModule {

    operator fun invoke(): Kodein.Module = Kodein.Module("push trigger") {
        bind<PushTrigger>() with singleton { SimplePushTrigger() }
    }
}
