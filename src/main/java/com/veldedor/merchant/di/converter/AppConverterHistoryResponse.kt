/*
 * Converts a domain HistoryResponse into an AppHistoryResponse, passing the count through and
 * handing the item list to the Mappery given as context.
 */
package com.veldedor.merchant.di.converter

import com.veldedor.domain.redeem.entity.HistoryResponse
import com.veldedor.merchant.presentation.history.model.AppHistory
import com.veldedor.merchant.presentation.history.model.AppHistoryResponse
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class AppConverterHistoryResponse: Converter<HistoryResponse, AppHistoryResponse> {
    override fun convert(context: MapperyContext, source: HistoryResponse): AppHistoryResponse {
       // Item conversion works only because the same Mappery also registers History to AppHistory.
       // The count is copied as is and is not recomputed from the converted items.
       return AppHistoryResponse(source.count, context.convert(source.items,AppHistory::class.java))
    }
}
