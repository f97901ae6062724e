/*
 * Converts a domain Profile into ApiUserSettings, passing name and email through and converting
 * gender and birthday to String via the context.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.profile.entity.Profile
import com.veldedor.service.api.entity.ApiUserSettings
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterUserSettings : Converter<Profile, ApiUserSettings> {
    override fun convert(context: MapperyContext, source: Profile): ApiUserSettings = source.run {
        // Null gender or birthday stays null and is never handed to the context.
        ApiUserSettings(
            name,
            gender?.let { context.convert(it, String::class.java) },
            birthday?.let { context.convert(it, String::class.java) },
            email
        )
    }
}
