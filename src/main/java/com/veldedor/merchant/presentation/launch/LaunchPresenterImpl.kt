/*
 * Subscribes at construction to the restored session state, received on the main thread via
 * ioToMain, and sends the view to the authorized or unauthorized screen through
 * runOnceViewAttached.
 */
package com.veldedor.merchant.presentation.launch

import com.veldedor.domain.launch.entity.SessionState
import com.veldedor.domain.session.RestoreSessionUseCase
import com.veldedor.presentation.presenter.BasePresenterImpl
import com.veldedor.service.utils.ioToMain

class LaunchPresenterImpl(
    private val restoreSessionUseCase: RestoreSessionUseCase
) : BasePresenterImpl<LaunchView>(), LaunchPresenter {

    init {

        bindToPresenter {
            restoreSessionUseCase.sessionState()
                .ioToMain()
                .subscribe { state ->
                    onState(state)
                }
        }

    }

    private fun onState(sessionState: SessionState) {
        when (sessionState) {
            // goAuthorized is called without arguments, so it takes its default animated = false.
            SessionState.LOGGED_IN -> runOnceViewAttached { it.goAuthorized() }
            SessionState.LOGGED_OUT -> runOnceViewAttached { it.goUnauthorized() }
        }
    }

}
