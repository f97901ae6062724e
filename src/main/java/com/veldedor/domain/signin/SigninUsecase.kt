/*
 * Declares sign-in with supplied credentials and emits the server's response as a Single.
 */
package com.veldedor.domain.signin

import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response

import io.reactivex.Single

interface SigninUsecase {

    fun signin(signinTransaction: SigninTransaction): Single<Response>
}
