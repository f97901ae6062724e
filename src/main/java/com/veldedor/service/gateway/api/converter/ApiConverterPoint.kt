/*
 * Maps an ApiPoint location into a domain Point, copying the id, coordinates, image and merchant
 * name and converting each offer with the context's PointOffer converter.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.locations.entity.Point
import com.veldedor.domain.locations.entity.PointOffer
import com.veldedor.service.api.entity.ApiPoint
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterPoint: Converter<ApiPoint, Point>{
    override fun convert(context: MapperyContext, source: ApiPoint): Point {
        return Point(
                id = source.id,
                lat = source.lat,
                lng = source.lng,
                image = source.image,
                merchantName = source.merchantName,
                offers = source.offers?.map{
                    // Each offer is converted through the context; a null offers list gives an
                    // empty list, so the domain list is never null.
                    context.convert(it, PointOffer::class.java)
                } ?: emptyList()
        )
    }
}
