/*
 * Runs password recovery as a chain of gateway calls: login, then code, then new password, then
 * sign-in. The steps pass state to each other through SignInForceStorage and TokenStorage. Each
 * method reads stored values when it is called but writes them only when its Single succeeds, so
 * each step's Single must succeed before the next method is called.
 */
package com.veldedor.domain.signin

import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.ResponseType
import com.veldedor.domain.signup.entity.SessionToken
import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.domain.signup.entity.success

import io.reactivex.Single

class ForgotPasswordUsecaseImpl(
    private val authGateway: AuthGateway,
    private val signInForceStorage: SignInForceStorage,
    private val tokenStorage: TokenStorage
) : ForgotPasswordUsecase {

    /**
     * A successful check replaces the recovery transaction with one that holds only this phone as
     * its login.
     */
    override fun checkPhone(phone: String): Single<Response> =
        authGateway.checkPhone(phone).doOnSuccess {
            saveResetTransaction(SigninForceTransaction(login = phone))
        }

    /**
     * Requests a new code for the stored login and emits that login.
     */
    override fun resendCode(): Single<String> =
        authGateway.forgotPassword(signInForceStorage.get().login).doOnSuccess {
            saveResetTransaction(SigninForceTransaction(login = signInForceStorage.get().login))
        }.map { signInForceStorage.get().login }

    /**
     * The two callbacks run in order. A RESET_PASSWORD response also stores the token that
     * confirmForgotPasswordCode later sends.
     */
    override fun forgotPassword(): Single<Response> =
        authGateway.forgotPassword(signInForceStorage.get().login).doOnSuccess {
            saveResetTransaction(SigninForceTransaction(login = signInForceStorage.get().login))
        }.doOnSuccess {
            if(it.responseType == ResponseType.RESET_PASSWORD) {
                saveToken(it.token!!)
            }
        }

    /**
     * Saves the accepted code together with the login, so resetPassword can send it back.
     */
    override fun confirmForgotPasswordCode(validationCode: String): Single<Response> =
        authGateway.verifyForgotPasswordCode(signInForceStorage.get().login, validationCode, tokenStorage.get().token).doOnSuccess {
            saveResetTransaction(
                SigninForceTransaction(
                    login = signInForceStorage.get().login,
                    validationCode = validationCode
                )
            )
        }

    /**
     * Copying the stored transaction keeps fields that are not named here, such as merchantId.
     * Only the password and the token change.
     */
    override fun resetPassword(newPassword: String): Single<Response> =
        signInForceStorage.get().copy(
            login = signInForceStorage.get().login,
            password = newPassword,
            token = tokenStorage.get().token,
            validationCode = signInForceStorage.get().validationCode
        ).let { transaction ->
            authGateway.changePassword(transaction).doOnSuccess {
                saveToken(it.token!!)
                // A successful change keeps the sent transaction, so signIn() sends the new password.
                if (it.success()) saveResetTransaction(transaction)
            }
        }

    /**
     * Signs in with the password that resetPassword left in storage. On success, the session token
     * is stored and the recovery transaction is cleared.
     */
    override fun signIn(): Single<Response> =
        authGateway.signin(
            SigninTransaction(
                login = signInForceStorage.get().login,
                password = signInForceStorage.get().password
            )
        ).doOnSuccess {
            if(it.success()) saveToken(it.token!!)
        }.doOnSuccess {
            if(it.success()) signInForceStorage.clear()
        }

    /**
     * Wraps the raw token in a SessionToken so it can be stored.
     */
    private fun saveToken(token: String) = tokenStorage.save(SessionToken(token))

    private fun saveResetTransaction(signinForceTransaction: SigninForceTransaction) =
        signInForceStorage.save(signinForceTransaction)
}
