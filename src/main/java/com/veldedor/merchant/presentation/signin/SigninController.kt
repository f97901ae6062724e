/*
 * Runs the sign-in screen: it turns the merchant ID, user ID and password fields, the sign-in
 * button and the keyboard's done action into Rx streams for the presenter, and shows errors on the
 * fields. The presenter and navigator come from the Kodein module this controller supplies. The
 * same check functions both decide validity and set each field's error state, so computing
 * validity also updates the UI.
 */
package com.veldedor.merchant.presentation.signin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.base.BaseMerchantController
import com.veldedor.presentation.controller.common.string
import com.veldedor.presentation.controller.common.viewMaker
import com.veldedor.presentation.util.extension.setErrorIf
import com.veldedor.presentation.view.observable.KeyboardDoneObservable
import com.veldedor.presentation.view.observable.ViewObservableFactory
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.conroller_signin.*
import kotlinx.android.synthetic.main.conroller_signin.view.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class SigninController : BaseMerchantController<SigninView, SigninPresenter>(), SigninView {

    override val controllerModule: Kodein.Module = SigninModule()

    override val viewFactory: (LayoutInflater, ViewGroup) -> View by viewMaker(R.layout.conroller_signin)

    private val navigator: SigninNavigator by instance()

    override val controllerPresenter: SigninPresenter by instance()

    /**
     * Both navigation calls pass this controller's router to the navigator.
     */
    override fun goSigned() = navigator.goSigned(router)

    override fun goChangePassword() = navigator.goChangePassword(router)

    override val signinClick: Observable<Unit>
        get() = containerView.signin.clicks()

    override val passwordChange: Observable<String>
        get() = containerView.signinInputPassword.textChanges()
            .map { it.toString() }

    override val userIdChange: Observable<String>
        get() = containerView.signinInputUserId.textChanges()
            .map { it.toString() }

    override val merchantIdChange: Observable<String>
        get() = containerView.signinInputMerchantId.textChanges()
            .map { it.toString() }

    override val doneClick: KeyboardDoneObservable
        get() = ViewObservableFactory.keyboardDone(containerView.signinInputPassword)

    /**
     * combineLatest emits only once every field stream has emitted, and textChanges emits the
     * current text on subscription, so a value arrives straight away. For example, user "ab",
     * merchant "12" and password "x" give false, because the merchant check fails on length 2.
     */
    override val inputValidator: Observable<Boolean>
        get() = Observable.combineLatest(
            userIdChange,
            merchantIdChange,
            passwordChange,
            Function3 { userId: String, merchantId: String, password: String ->
                val merchantVal = checkMerchantId(merchantId)
                // All three checks run first so that every field's error is refreshed; an inline
                // && would stop at the first failure and leave later fields unchecked.
                val userVal = checkUserId(userId)
                val passwordVal = checkPassword(password)
                userVal && merchantVal && passwordVal
            }
        )

    @SuppressLint("CheckResult")
    override fun onAttach(view: View) {
        super.onAttach(view)
        // skip(1) drops the text emitted on subscription, so empty-field errors appear only after
        // the user edits. After each user ID check, doAfterNext clears the password layout's
        // message, which removes text left by invalidCreds or invalidPassword.
        userIdChange.bind()
            .skip(1)
            .doAfterNext { hideErrors() }
            .subscribe { checkUserId(it) }
        merchantIdChange.bind()
            .skip(1)
            .doAfterNext { hideErrors() }
            .subscribe { checkMerchantId(it) }
        passwordChange.bind()
            .skip(1)
            .doAfterNext { hideErrors() }
            .subscribe { checkPassword(it) }
    }

    override fun hideInput() {
        this.hideKeyboard()
    }

    private fun checkMerchantId(merchantId: String): Boolean {
        val error = when {
            merchantId.isEmpty() -> string(R.string.sign_in_merchant_empty_error)
            // Lengths 1 to 3 get the validation error, while "abcd" passes; an empty string is
            // caught by the branch above.
            merchantId.length < 4 -> string(R.string.sign_in_merchant_validation_error)
            else -> null
        }
        // The field's error flag and the layout's error text are set separately, and a null error
        // clears both.
        signinInputMerchantId.setErrorIf { error != null }
        signinInputMerchantIdLayout.error = error
        return error == null
    }

    private fun checkUserId(userId: String): Boolean {
        val error = when {
            userId.isEmpty() -> string(R.string.sign_in_user_empty_error)
            else -> null
        }
        signinInputUserId.setErrorIf { error != null }
        signinInputUserIdLayout.error = error
        return error == null
    }

    private fun checkPassword(password: String): Boolean {
        val error = when {
            password.isEmpty() -> string(R.string.sign_in_password_empty_error)
            else -> null
        }
        signinInputPassword.setErrorIf { error != null }
        signinInputPasswordLayout.error = error
        return error == null
    }

    /**
     * The server message is shown only under the password, but all three fields are flagged.
     */
    override fun invalidCreds(message: String) {
        signinInputPasswordLayout.error = message
        // A blank error marks the field as invalid without showing text
        signinInputMerchantIdLayout.error = " "
        signinInputUserIdLayout.error = " "
        signinInputPassword.setErrorIf { true }
        signinInputMerchantId.setErrorIf { true }
        signinInputUserId.setErrorIf { true }
    }

    /**
     * Only the password field is marked, and the other fields keep whatever state they had.
     */
    override fun invalidPassword(message: String) {
        signinInputPasswordLayout.error = message
        signinInputPassword.setErrorIf { true }
    }

    private fun hideErrors() {
        signinInputPasswordLayout.error = null
    }
}
