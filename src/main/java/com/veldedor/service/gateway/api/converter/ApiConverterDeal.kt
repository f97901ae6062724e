/*
 * Maps an ApiDeal into a domain Deal by copying id, name, image URL, expiry and the remaining flag
 * one for one.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.deals.entity.Deal
import com.veldedor.service.api.entity.ApiDeal
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterDeal : Converter<ApiDeal, Deal> {
    override fun convert(context: MapperyContext, source: ApiDeal): Deal {
        // The context is not used, so this mapping depends on no other registered converter.
        return Deal(
                id = source.id,
                name = source.name,
                imageUrl = source.imageUrl,
                expireAt = source.expireAt,
                hasRemaining = source.hasRemaining
        )
    }
}
