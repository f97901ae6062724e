/*
 * Presents the merchant sign-in screen: once a view is attached, each accepted done or sign-in
 * click is combined with the latest user id, password and merchant id into a SigninTransaction and
 * passed to SigninUsecase. The resulting Response is routed back to the view as navigation or an
 * error. Both action trackers are subscribed in init and used around every sign-in call.
 */
package com.veldedor.merchant.presentation.signin

import android.annotation.SuppressLint

import com.veldedor.domain.signin.SigninUsecase
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.invalidCreds
import com.veldedor.domain.signup.entity.invalidPassword
import com.veldedor.domain.signup.entity.shouldChangePassword
import com.veldedor.domain.signup.entity.success
import com.veldedor.presentation.presenter.BasePresenterImpl
import com.veldedor.presentation.presenter.PresenterActionDecorator
import com.veldedor.presentation.util.rx.trackAction
import com.veldedor.presentation.util.tracker.keyboard.InputActionTracker
import com.veldedor.service.utils.ioToMain
import com.veldedor.service.utils.subscribeTo

import io.reactivex.Observable

class SigninPresenterImpl(private val signinUsecase: SigninUsecase) :
    BasePresenterImpl<SigninView>(), SigninPresenter {

    private val actionDecorator = PresenterActionDecorator(this)
    private val actionInputDecorator = InputActionTracker(this)

    /**
     * Both trackers are subscribed once for the presenter's lifetime, while the decorator is
     * attached again on each attachView.
     */
    init {
        bindToPresenter {
            actionDecorator.subscribe()
        }
        bindToPresenter {
            actionInputDecorator.subscribe()
        }
    }

    /**
     * Because of withLatestFrom, clicks are dropped until all three text streams have emitted at
     * least once. After that, each click takes their most recent values.
     */
    @SuppressLint("CheckResult")
    override fun attachView(view: SigninView) {
        super.attachView(view)
        actionDecorator.attach()

        // Clicks only go through while the input validator reports valid input
        Observable.merge(view.doneClick.filter { view.inputValidator.blockingFirst() },
            view.signinClick.filter { view.inputValidator.blockingFirst() })
            .bindLifecycle(view)
            .withLatestFrom(
                view.userIdChange,
                view.passwordChange,
                view.merchantIdChange,
                signinPerformer()
            )
            .subscribe(::signin)
    }

    /**
     * The use case call is bound to the view, and its Response is handled by onSigning.
     */
    private fun signin(authTransaction: SigninTransaction) {
        bindToView {
            signinUsecase.signin(authTransaction)
                .ioToMain()
                .trackAction(actionDecorator, actionInputDecorator)
                .subscribeTo(::onSigning)
        }
    }

    // A merchant id that is not a number falls back to 0
    private
    /**
     * Argument order follows withLatestFrom: the click's Unit, then user id, password and merchant
     * id. For example, "42" gives 42 and "12a" gives 0.
     */
    fun signinPerformer() = io.reactivex.functions.Function4<Unit, String, String, String, SigninTransaction> { _, userId, password, merchantId ->
        SigninTransaction(
            userId,
            password,
            merchantId.toIntOrNull() ?: 0
        )
    }

    private fun onSigning(state: Response) =
        runIfViewAttached {
            // The first matching check wins, and any unmatched state is reported as invalid
            // credentials with its message.
            when {
                state.success() -> it.goSigned()
                state.shouldChangePassword() -> it.goChangePassword()
                state.invalidCreds() -> it.invalidCreds(state.message)
                state.invalidPassword() -> it.invalidPassword(state.message)
                else -> it.invalidCreds(state.message)
            }
        }
}
