/*
 * Maps an API sign-in reply onto the domain UserSession, keeping its token and deriving two
 * boolean flags from the reply.
 */
package com.veldedor.service.gateway.api.converter

import com.veldedor.domain.signin.entity.UserSession
import com.veldedor.service.api.entity.ApiUserSession
import io.techery.mappery.Converter
import io.techery.mappery.MapperyContext

class ApiConverterSigninResponse : Converter<ApiUserSession, UserSession> {
    override fun convert(context: MapperyContext, source: ApiUserSession): UserSession = source.run {
        // A null profile yields false for the second flag; the third is true only when code equals
        // 426.
        UserSession(token, profile?.shouldChangePassword ?: false, code == 426)
    }
}
