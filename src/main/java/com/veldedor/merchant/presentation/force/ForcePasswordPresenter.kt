/*
 * Runs a forced password change: a click takes the latest typed password, the reset use case runs,
 * and on success a sign-in with stored credentials follows. The final response either sends the
 * view home or shows a server error carrying the response message. The two decorators are
 * subscribed once in init for the presenter's lifetime. The click stream is bound only while a
 * view is attached, so each attach builds a new one.
 */
package com.veldedor.merchant.presentation.force

import android.annotation.SuppressLint
import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.force.ResetPasswordUseCase
import com.veldedor.domain.signin.SigninUsecase
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.success
import com.veldedor.core.error.ServerException
import com.veldedor.presentation.presenter.BasePresenterImpl
import com.veldedor.presentation.presenter.PresenterActionDecorator
import com.veldedor.presentation.util.rx.trackAction
import com.veldedor.presentation.util.tracker.keyboard.InputActionTracker
import com.veldedor.service.utils.ioToMain
import com.veldedor.service.utils.subscribeTo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ForcePasswordPresenter(
        private val useCase: ResetPasswordUseCase,
        private val signinUsecase: SigninUsecase,
        private val storage: SignInForceStorage
) : BasePresenterImpl<ForcePasswordView>() {

    /**
     * Passed to trackAction for every reset chain; attachView calls attach on it each time a view
     * attaches.
     */
    private val actionDecorator = PresenterActionDecorator(this)
    /**
     * Also passed to trackAction, so input tracking follows the same request as the action
     * decorator.
     */
    private val actionInputDecorator = InputActionTracker(this)

    init {
        bindToPresenter { actionDecorator.subscribe() }
        bindToPresenter { actionInputDecorator.subscribe() }
    }

    @SuppressLint("CheckResult")
    override fun attachView(view: ForcePasswordView) {
        super.attachView(view)

        actionDecorator.attach()

        bindToView {
            // Done and change clicks both start the same reset. withLatestFrom drops clicks that
            // come before passwordText has emitted anything.
            Observable.merge(view.doneClick, view.changeClick)
                    .withLatestFrom(view.passwordText, BiFunction { _: Unit, password: String -> password })
                    .subscribe { changePassword(it) }
        }

    }

    /**
     * Each call builds and binds a new chain, so every click that gets through withLatestFrom
     * starts its own reset and later sign-in.
     */
    @SuppressLint("CheckResult")
    private fun changePassword(password: String) {
        bindToView {
            useCase.resetPassword(password)
                    .login()
                    .ioToMain()
                    .trackAction(actionDecorator, actionInputDecorator)
                    .subscribeTo({ onPasswordChanged(it) })
        }
    }

    // After a successful reset, signs in again with the stored credentials
    private fun Single<Response>.login(): Single<Response> =
            flatMap {
                // A failed reset response is passed through unchanged, so its message reaches the
                // error display.
                if (it.success()) signinUsecase.signin(SigninTransaction(
                        storage.get().login,
                        storage.get().password,
                        storage.get().merchantId
                )) else Single.just(it)
            }

    /**
     * Receives either the sign-in response or a failed reset response that login passes through,
     * so a failure message can come from either step.
     */
    private fun onPasswordChanged(response: Response) {
        if (response.success())
            runIfViewAttached { it.goHome()   }
        else
            runIfViewAttached { it.showServerError(ServerException(description = response.message)) }
    }

}
