/*
 * Maps an ApiResponse into the domain Response, copying message and token and converting
 * responseType through the context.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.ResponseType
import com.veldedor.service.api.entity.ApiResponse
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiResponseConverter : Converter<ApiResponse, Response> {
    override fun convert(context: MapperyContext, source: ApiResponse): Response = source.run {
        Response(
            responseType = context.convert(responseType, ResponseType::class.java),
            message = message,
            token = token
        )
    }
}
