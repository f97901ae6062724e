/*
 * Supplies a Kodein module binding QrCodeProcessor to one shared QrCodeProcessorImpl instance.
 */
package com.veldedor.core.qr

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object QrModule {
    operator fun invoke(): Kodein.Module {
        return Kodein.Module("qr") {

            bind<QrCodeProcessor>() with singleton { QrCodeProcessorImpl() }
        }
    }
}
