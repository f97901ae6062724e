/*
 * Reads the session state from the gateway, and any error the gateway's Single emits becomes
 * LOGGED_OUT instead of a failure.
 */
package com.veldedor.domain.session

import com.veldedor.domain.core.gateway.SessionGateway
import com.veldedor.domain.launch.entity.SessionState

class RestoreLoginUseCaseImpl(private val sessionGateway: SessionGateway) : RestoreSessionUseCase {
    override fun sessionState() = sessionGateway.sessionState().onErrorReturn { SessionState.LOGGED_OUT }
}
