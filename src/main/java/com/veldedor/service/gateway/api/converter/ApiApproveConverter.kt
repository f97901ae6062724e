/*
 * Maps a merchant-side ApiApproveRedeem into the domain ApproveRedeem through the mappery
 * Converter interface, copying four user fields.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.service.redeem.merchant.ApiApproveRedeem
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiApproveConverter: Converter<ApiApproveRedeem, ApproveRedeem>{
    /**
     * The context is never used, so this mapping needs no other converter to be registered.
     */
    override fun convert(context: MapperyContext, source: ApiApproveRedeem): ApproveRedeem {
        // The user's image, name, limit and redeem counts are copied as received.
        return ApproveRedeem(
                userImage = source.userImage,
                userName = source.userName,
                userLimit = source.userLimit,
                userRedeems = source.userRedeems
        )
    }
}
