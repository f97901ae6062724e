/*
 * Declares the password recovery steps: check a phone, request or resend a code, confirm the code,
 * set a new password, then sign in.
 */
package com.veldedor.domain.signin

import com.veldedor.domain.signup.entity.Response

import io.reactivex.Single

interface ForgotPasswordUsecase {

    fun checkPhone(phone: String): Single<Response>

    fun resendCode(): Single<String>

    fun forgotPassword(): Single<Response>

    fun confirmForgotPasswordCode(validationCode: String): Single<Response>

    fun resetPassword(newPassword: String): Single<Response>

    fun signIn(): Single<Response>
}
