/*
 * Maps an ApiEmployee into a domain Employee by copying the photo URL, name and merchantId
 * unchanged.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.Employee
import com.veldedor.service.api.entity.ApiEmployee
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterEmployee : Converter<ApiEmployee, Employee> {
    override fun convert(context: MapperyContext, source: ApiEmployee): Employee {
        // No converter is called through the context, so nothing else has to be registered for
        // this mapping.
        return Employee(
                photoUrl = source.photoUrl,
                name = source.name,
                merchantId = source.merchantId
        )
    }
}
