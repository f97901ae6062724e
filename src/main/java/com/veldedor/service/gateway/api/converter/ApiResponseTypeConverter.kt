/*
 * Translates ApiResponseType to ResponseType by constant name, so both enums must use matching
 * names.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.ResponseType
import com.veldedor.service.api.entity.ApiResponseType
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiResponseTypeConverter : Converter<ApiResponseType, ResponseType> {
    override fun convert(context: MapperyContext, source: ApiResponseType): ResponseType =
        ResponseType.valueOf(source.name)
}
