/*
 * Parses an API birthday String into a domain Birthday through the injected DateFormatter, the
 * reverse of ApiConverterBirthday.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.service.utils.date.DateFormatter
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterDomainBirthday(private val formatter: DateFormatter) : Converter<String, Birthday> {
    override fun convert(context: MapperyContext, source: String): Birthday {
        // Bad input is handled however the formatter's parse handles it; this converter adds no
        // check of its own.
        return formatter.parse(source)
    }
}
