/*
 * Maps ApiDealDetails into domain DealDetails by copying name, description, image, id, expiry,
 * limit and remaining one for one.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.deals.entity.DealDetails
import com.veldedor.service.api.entity.ApiDealDetails
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterDealDetails : Converter<ApiDealDetails, DealDetails> {
    override fun convert(context: MapperyContext, source: ApiDealDetails): DealDetails {
        // limit and remaining are copied as received; nothing checks that remaining stays within
        // limit, and the context is not used.
        return DealDetails(
                name = source.name,
                description = source.description,
                image = source.image,
                id = source.id,
                expirationDate = source.expirationDate,
                limit = source.limit,
                remaining = source.remaining
        )
    }
}
