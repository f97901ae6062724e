package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.Profile
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender
import com.veldedor.service.api.entity.ApiProfile
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterProfile : Converter<ApiProfile, Profile> {
    override fun convert(context: MapperyContext, source: ApiProfile): Profile {
        // The gender and birthday stay null when absent. Present values are converted through the
        // context, so those converters must be registered; uid is copied as is.
        return Profile(
                avatar = source.avatar,
                gender = source.gender?.let { context.convert(it, Gender::class.java) },
                phone = source.phone,
                birthday = source.birthday?.let { context.convert(it, Birthday::class.java) },
                email = source.email,
                name = source.name,
                uid = source.uid
        )
    }
}
