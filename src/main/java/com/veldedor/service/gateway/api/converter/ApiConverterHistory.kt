/*
 * Maps one merchant-side ApiHistory entry into a domain History by copying the id, user image and
 * name, offer name and both dates unchanged.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.redeem.entity.History
import com.veldedor.service.redeem.merchant.ApiHistory
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterHistory: Converter<ApiHistory, History>{
    override fun convert(context: MapperyContext, source: ApiHistory): History {
        // ApiConverterHistoryResponse converts its item list to History through the context, so
        // that call depends on a converter like this one being registered.
        return History(
                id = source.id,
                userImage = source.userImage,
                offerName = source.offerName,
                userName = source.userName,
                expirationDate = source.expirationDate,
                createdDate = source.createdDate
        )
    }
}
