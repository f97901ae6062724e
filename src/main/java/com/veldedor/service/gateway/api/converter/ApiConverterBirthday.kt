/*
 * Turns a domain Birthday into an API String by handing it to the injected DateFormatter's format.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.service.utils.date.DateFormatter
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterBirthday(private val formatter: DateFormatter) : Converter<Birthday, String> {
    override fun convert(context: MapperyContext, source: Birthday): String {
        // The output format and any failure come from the formatter; ApiConverterDomainBirthday
        // goes the other way with parse.
        return formatter.format(source)
    }
}
