/*
 * Copies a domain History into the presentation AppHistory field by field, for the Mappery built
 * in AppConverterMerchantModule.
 */
package com.veldedor.merchant.di.converter

import com.veldedor.domain.redeem.entity.History
import com.veldedor.merchant.presentation.history.model.AppHistory
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class AppConverterHistory : Converter<History, AppHistory> {
    /**
     * Arguments are positional, so their order must match the AppHistory constructor. The context
     * goes unused because there are no nested objects.
     */
    override fun convert(context: MapperyContext, source: History): AppHistory = AppHistory(
        source.id,
        source.userName,
        source.userImage,
        source.offerName,
        source.expirationDate,
        source.createdDate
    )
}
