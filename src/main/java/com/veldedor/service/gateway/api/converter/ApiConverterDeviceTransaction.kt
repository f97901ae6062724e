package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signin.entity.SigninDeviceTransaction
import com.veldedor.service.api.entity.ApiSigninDeviceTransaction
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterDeviceTransaction : Converter<SigninDeviceTransaction, ApiSigninDeviceTransaction> {
    override fun convert(context: MapperyContext, source: SigninDeviceTransaction): ApiSigninDeviceTransaction {
        // Throws when code is null, so a transaction must have its code set first; deviceId is
        // sent as is.
        return ApiSigninDeviceTransaction(
                token = source.token,
                phone = source.phone,
                deviceId = source.deviceId,
                code = source.code!!
        )
    }
}
