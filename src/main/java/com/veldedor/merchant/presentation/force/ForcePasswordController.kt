/*
 * Password screen that meets its view contract with streams built from the current layout:
 * password text, keyboard-done and change-button clicks. The Kodein-provided presenter drives
 * navigation home and keyboard hiding. On attach it also checks locally, showing an error under
 * the field while the text is empty.
 */
package com.veldedor.merchant.presentation.force

import android.annotation.SuppressLint
import android.view.View
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.base.BaseMerchantController
import com.veldedor.presentation.controller.common.viewMaker
import com.veldedor.presentation.view.observable.KeyboardDoneObservable
import com.veldedor.presentation.view.observable.ViewObservableFactory
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import kotlinx.android.synthetic.main.controller_force_password.view.*
import org.kodein.di.generic.instance

class ForcePasswordController :
    BaseMerchantController<ForcePasswordView, ForcePasswordPresenter>(), ForcePasswordView {

    private val navigator: ForcePasswordNavigator by instance()
    override val controllerPresenter: ForcePasswordPresenter by instance()
    override val viewFactory by viewMaker(R.layout.controller_force_password)
    /**
     * Supplies the presenter and navigator bindings that the instance() delegates above resolve.
     */
    override val controllerModule = ForcePasswordModule()


    /**
     * Each read builds a fresh stream from containerView, so it works only while the view exists.
     */
    override val passwordText: Observable<String>
        get() = containerView.passwordInput.textChanges()
            .map {
                it.toString()
            }

    override val doneClick: KeyboardDoneObservable
        get() = ViewObservableFactory.keyboardDone(containerView.passwordInput)


    override val changeClick: Observable<Unit>
        get() = containerView.passwordChange.clicks()

    override fun goHome() {
        navigator.goHome(router)
    }

    @SuppressLint("CheckResult")
    override fun onAttach(view: View) {
        super.onAttach(view)

        // textChanges emits the current text on subscribe, so skip(1) keeps an error from showing
        // before the user types.
        passwordText.bind()
            .skip(1)
            .map { it.isNotEmpty() }
            .subscribe {
                verify(it)
            }
    }

    private fun verify(valid: Boolean) {
        // Assigning null removes any error shown before.
        containerView.passwordLayout.error = if (!valid) "password should not be empty" else null
    }

    override fun hideInput() {
        hideKeyboard()
    }

}
