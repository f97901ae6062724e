/*
 * Declares the account calls: signup, signin, device check, password change and reset, and phone
 * verification, each giving one Response through an RxJava Single. doSuccess adds a side effect
 * that fires only for successful responses.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.signin.entity.SigninDeviceTransaction
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.domain.signup.entity.SignupTransaction
import com.veldedor.domain.signup.entity.success

import io.reactivex.Single

interface AuthGateway {
    fun signup(transaction: SignupTransaction): Single<Response>
    fun signin(transaction: SigninTransaction): Single<Response>
    fun verifyDevice(transaction: SigninDeviceTransaction): Single<Response>
    fun changePassword(transaction: SigninForceTransaction): Single<Response>

    fun verifyPhone(phone: String): Single<Response>
    fun verifyInfo(phone: String, name: String): Single<Response>

    fun checkPhone(phone: String): Single<Response>
    fun verifyCode(phone: String, code: String): Single<Response>
    fun forgotPassword(phone: String): Single<Response>

    fun verifyForgotPasswordCode(phone: String, code: String, token: String): Single<Response>
}

/**
 * doOnSuccess passes the response on unchanged, so later operators still receive failed responses.
 * The action runs, with the Response as receiver, only when success() is true.
 */
fun Single<Response>.doSuccess(action: Response.() -> Unit) = doOnSuccess {
    if (it.success())
        action(it)
}
