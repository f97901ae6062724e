/*
 * Maps the API's image upload reply into a domain ImageUploadResponse that carries only the
 * uploaded image URL.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.service.api.entity.ApiImageUploaded
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterImageUploadedResponse : Converter<ApiImageUploaded, ImageUploadResponse> {
    override fun convert(context: MapperyContext, source: ApiImageUploaded): ImageUploadResponse {
        // The URL is copied as received, with no check or conversion.
        return ImageUploadResponse(
                imageUrl = source.imageUrl
        )
    }
}
