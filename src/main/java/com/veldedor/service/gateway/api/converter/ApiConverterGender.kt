/*
 * Maps a domain Gender to the capitalised string that the API uses.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.user.Gender
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterGender : Converter<Gender, String> {
    override fun convert(context: MapperyContext, source: Gender): String {
        // Only MALE and FEMALE map to strings; any other value that reaches the else branch throws
        // IllegalArgumentException naming it.
        return when (source) {
            Gender.MALE -> "Male"
            Gender.FEMALE -> "Female"
            else -> throw IllegalArgumentException("not supported type of gender: ${source.name}")
        }
    }
}
