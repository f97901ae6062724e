/*
 * Maps an ApiBonus into a domain Bonus, copying value and next-status points and passing both
 * status fields through the mappery context.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.Bonus
import com.veldedor.domain.profile.entity.Status
import com.veldedor.service.gateway.profile.entity.ApiBonus
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterBonus: Converter<ApiBonus, Bonus>{
    override fun convert(context: MapperyContext, source: ApiBonus): Bonus {
        return Bonus(
                value = source.value,
                status = context.convert(source.status, Status::class.java),
                nextStatus = context.convert(source.nextStatus, Status::class.java),
                nextStatusPoints = source.nextStatusPoints
        )
    }
}
