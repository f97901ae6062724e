package com.veldedor.service.utils.date

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object DateFormatterModule {

    /**
     * One stateless DateFormatter, shared by both Birthday converters.
     */
    operator fun invoke() = Kodein.Module("date formatter") {
        bind<DateFormatter>() with singleton { DateFormatter() }
    }
}
