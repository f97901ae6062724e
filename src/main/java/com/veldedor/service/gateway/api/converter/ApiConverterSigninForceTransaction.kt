/*
 * Builds the outbound ApiSigninForceTransaction request from a domain SigninForceTransaction, the
 * opposite direction to most converters here.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.service.api.entity.ApiSigninForceTransaction
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterSigninForceTransaction : Converter<SigninForceTransaction, ApiSigninForceTransaction> {
    override fun convert(context: MapperyContext, source: SigninForceTransaction): ApiSigninForceTransaction {
        // Login, validation code, merchant id, password, device id and token are copied unchanged;
        // none is checked here, so any validation has to happen before this conversion.
        return ApiSigninForceTransaction(
                login = source.login,
                validationCode = source.validationCode,
                merchantId = source.merchantId,
                password = source.password,
                deviceId = source.deviceId,
                token = source.token
        )
    }
}
