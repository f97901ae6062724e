/*
 * Derives whether the user is logged in from the stored session token, which is read from storage
 * on each subscription and judged by its JWT expiry.
 */
package com.veldedor.service.gateway.auth

import com.veldedor.domain.core.gateway.SessionGateway
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.domain.launch.entity.SessionState
import com.veldedor.domain.signup.entity.SessionToken
import com.veldedor.service.gateway.token.JwtParser

import io.reactivex.Single

class SessionGatewayImpl(
        private val storage: TokenStorage,
        private val jwtParser: JwtParser
) : SessionGateway {
    override fun session(): Single<SessionToken> {
        return Single.fromCallable { storage.get() }
    }

    override fun sessionState(): Single<SessionState> {
        // An expired token gives LOGGED_OUT, and so does any failure to read storage or parse the
        // token; callers never see an error from this Single.
        return session().map { jwtParser.expired(it.token) }
                .map { if (it) SessionState.LOGGED_OUT else SessionState.LOGGED_IN }
                .onErrorReturn{SessionState.LOGGED_OUT}
    }

}
