/*
 * Maps ApiHistoryResponse into HistoryResponse, copying count and converting the item list with
 * the context's registered History converter.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.redeem.entity.History
import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.service.redeem.merchant.ApiHistoryResponse
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterHistoryResponse: Converter<ApiHistoryResponse, HistoryResponse>{
    override fun convert(context: MapperyContext, source: ApiHistoryResponse): HistoryResponse {
        return HistoryResponse(
                count = source.count,
                items = context.convert(source.items ?: emptyList(), History::class.java)
        )
    }
}
