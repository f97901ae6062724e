/*
 * Maps a client-side ApiClientRedeem into the domain ClientRedeem by copying the offer text, URL,
 * id, redeem time and merchant name one for one.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.redeem.entity.ClientRedeem
import com.veldedor.service.redeem.client.ApiClientRedeem
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterClientRedeem: Converter<ApiClientRedeem, ClientRedeem>{
    override fun convert(context: MapperyContext, source: ApiClientRedeem): ClientRedeem {
        // Nothing is checked or converted, so redeemedAt keeps the value the API model holds; the
        // context is not used.
        return ClientRedeem(
                offerText = source.offerText,
                offerUrl = source.offerUrl,
                offerId = source.offerId,
                redeemedAt = source.redeemedAt,
                merchantName = source.merchantName
        )
    }
}
