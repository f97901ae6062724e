/*
 * Maps one ApiPointOffer into a domain PointOffer by copying the id, title, image, expiry and
 * remaining count unchanged.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.locations.entity.PointOffer
import com.veldedor.service.api.entity.ApiPointOffer
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterPointOffer: Converter<ApiPointOffer, PointOffer>{
    override fun convert(context: MapperyContext, source: ApiPointOffer): PointOffer {
        // ApiConverterPoint uses the context to convert each offer of a point, so an exception
        // here would end that point's whole conversion.
        return PointOffer(
                id = source.id,
                title = source.title,
                image = source.image,
                expDate = source.expDate,
                remaining = source.remaining
        )
    }
}
