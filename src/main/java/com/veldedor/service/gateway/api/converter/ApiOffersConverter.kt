/*
 * Maps an ApiOffer into the domain Offer by copying sixteen of its properties as they are, with no
 * conversion or defaulting.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.Offer
import com.veldedor.service.api.entity.ApiOffer
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiOffersConverter : Converter<ApiOffer, Offer> {

    override fun convert(context: MapperyContext, source: ApiOffer): Offer {
        return source.run {
            // Arguments are positional, so any reordering of Offer's constructor parameters needs
            // this list reordered to match, or values land in the wrong properties.
            Offer(
                id,
                title,
                offerText,
                image,
                hasRemaining,
                remaining,
                userLimit,
                expDate,
                createDate,
                categoryName,
                merchantName,
                merchantId,
                latitude,
                longitude,
                website,
                address
            )
        }
    }
}
