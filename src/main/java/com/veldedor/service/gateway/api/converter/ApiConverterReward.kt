/*
 * Maps an ApiReward into a domain Reward by copying the id, title, image URL, remaining flag and
 * expiration date.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.rewards.entity.Reward
import com.veldedor.service.gateway.rewards.entity.ApiReward
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterReward : Converter<ApiReward, Reward> {
    override fun convert(context: MapperyContext, source: ApiReward): Reward {
        // The context is not used and no field is checked, so the API model's values go straight
        // into the domain object.
        return Reward(
                id = source.id,
                title = source.title,
                imageUrl = source.imageUrl,
                hasRemaining = source.hasRemaining,
                expirationDate = source.expirationDate
        )
    }
}
