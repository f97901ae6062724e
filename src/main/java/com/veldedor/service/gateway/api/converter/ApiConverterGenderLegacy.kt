/*
 * Parses the API's gender string back into a domain Gender, the reverse of ApiConverterGender.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.user.Gender
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterGenderLegacy : Converter<String, Gender> {
    override fun convert(context: MapperyContext, source: String): Gender {
        // Matching is exact and case-sensitive, so "male", "MALE" or an empty string throws
        // IllegalArgumentException.
        return when (source) {
            "Male" -> Gender.MALE
            "Female" -> Gender.FEMALE
            else -> throw IllegalArgumentException("not supported type of gender: $source")
        }
    }
}
