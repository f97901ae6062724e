/*
 * Maps Unit to Unit, so Unit-to-Unit conversions can go through the context.
 */
package com.veldedor.service.gateway.api.converter

import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterUnit : Converter<Unit, Unit> {
    override fun convert(context: MapperyContext, source: Unit) = Unit
}
