/*
 * Builds an ApiSignupTransaction from a domain SignupTransaction, copying plain fields and sending
 * gender and birthday through the shared MapperyContext to become Strings.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.SignupTransaction
import com.veldedor.service.api.entity.ApiSignupTransaction
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterSignupTransaction : Converter<SignupTransaction, ApiSignupTransaction> {

    override fun convert(context: MapperyContext, source: SignupTransaction): ApiSignupTransaction {
        return source.run {
            // Arguments are positional in constructor order; gender and birthday rely on
            // converters to String being registered with this context.
            ApiSignupTransaction(
                phone,
                password,
                fullName,
                email,
                context.convert(gender, String::class.java),
                deviceId,
                context.convert(birthday, String::class.java)
            )
        }
    }
}
