/*
 * Copies a domain SigninTransaction into an ApiSigninTransaction, passing login, merchantId,
 * password and deviceId unchanged.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.service.api.entity.ApiSigninTransaction
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterSigninTransaction : Converter<SigninTransaction, ApiSigninTransaction> {
    override fun convert(context: MapperyContext, source: SigninTransaction): ApiSigninTransaction = source.run {
        // Arguments are positional, so their order must follow the ApiSigninTransaction
        // constructor.
        ApiSigninTransaction(login, merchantId, password, deviceId)
    }
}
