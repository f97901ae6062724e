/*
 * Builds the outbound ApiForgotPasswordTransaction request from a domain
 * ForgotPasswordTransaction, carrying only the login.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signin.entity.ForgotPasswordTransaction
import com.veldedor.service.api.entity.ApiForgotPasswordTransaction
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterForgotPasswordTransaction : Converter<ForgotPasswordTransaction, ApiForgotPasswordTransaction> {
    override fun convert(context: MapperyContext, source: ForgotPasswordTransaction): ApiForgotPasswordTransaction {
        // Only login is sent, so adding a field to the request also means changing this mapping,
        // not just the API model.
        return ApiForgotPasswordTransaction(
                login = source.login
        )
    }
}
