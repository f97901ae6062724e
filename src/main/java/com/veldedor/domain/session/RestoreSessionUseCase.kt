/*
 * Contract for getting the current session state as one asynchronous result.
 */
package com.veldedor.domain.session

import com.veldedor.domain.launch.entity.SessionState

import io.reactivex.Single

interface RestoreSessionUseCase {
    fun sessionState(): Single<SessionState>
}
