/*
 * Ignores the String source and returns Unit, so String results can convert to Unit.
 */
package com.veldedor.service.gateway.api.converter

import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterStringUnit : Converter<String, Unit> {
    override fun convert(context: MapperyContext, source: String) = Unit
}
