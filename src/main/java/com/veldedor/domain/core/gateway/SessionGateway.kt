/*
 * Gives the current session token and session state as separate Singles.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.launch.entity.SessionState
import com.veldedor.domain.signup.entity.SessionToken

import io.reactivex.Single

interface SessionGateway {
    fun session(): Single<SessionToken>
    fun sessionState(): Single<SessionState>
}
