/*
 * Declares the sign-in screen contract: input changes and clicks flow out as Observables, while
 * navigation and error calls flow back in.
 */
package com.veldedor.merchant.presentation.signin

import com.veldedor.presentation.util.tracker.keyboard.InputViewHolder
import com.veldedor.presentation.view.BaseView
import io.reactivex.Observable

interface SigninView : BaseView, InputViewHolder {

    val userIdChange: Observable<String>
    val merchantIdChange: Observable<String>
    val passwordChange: Observable<String>
    val signinClick: Observable<Unit>
    val inputValidator: Observable<Boolean>
    val doneClick: Observable<Unit>

    fun goSigned()
    fun goChangePassword()

    /**
     * Both error calls take their message text as a plain String.
     */
    fun invalidCreds(message: String)
    fun invalidPassword(message: String)
}
