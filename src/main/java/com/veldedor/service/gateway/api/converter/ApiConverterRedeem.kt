package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.service.redeem.merchant.ApiRedeem
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterRedeem: Converter<ApiRedeem, Redeem>{
    override fun convert(context: MapperyContext, source: ApiRedeem): Redeem {
        // Offer-wide and per-user limits and redeem counts are copied as received; nothing checks
        // that redeems stay within limits. image is copied as is.
        return Redeem(
                id = source.id,
                image = source.image,
                description = source.description,
                expirationDate = source.expirationDate,
                offerLimit = source.offerLimit,
                offerRedeems = source.offerRedeems,
                userLimit = source.userLimit,
                userRedeems = source.userRedeems,
                name = source.name
        )
    }
}
