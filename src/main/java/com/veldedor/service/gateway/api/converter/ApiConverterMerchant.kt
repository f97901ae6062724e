/*
 * Maps an ApiMerchantName into a domain MerchantName that holds the merchant and employee names.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.service.gateway.profile.entity.ApiMerchantName
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterMerchant: Converter<ApiMerchantName, MerchantName>{
    /**
     * The context is not used, so this mapping stands alone and needs no other converter to be
     * registered.
     */
    override fun convert(context: MapperyContext, source: ApiMerchantName): MerchantName {
        // merchantName and employeeName keep their names. Both are copied without change.
        return MerchantName(
                merchantName = source.merchantName,
                employeeName = source.employeeName
        )
    }
}
