/*
 * Signs a user in through AuthGateway. When the call succeeds, it stores the response token in a
 * place that depends on what the server asks for next: a forced password change, a device
 * verification, or a finished sign-in. Each outcome writes to a different storage, which holds the
 * state for the follow-up step.
 */
package com.veldedor.domain.signin

import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.core.storage.SignInDeviceStorage
import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.domain.signin.entity.SigninDeviceTransaction
import com.veldedor.domain.signin.entity.SigninTransaction
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.SessionToken
import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.domain.signup.entity.shouldChangePassword
import com.veldedor.domain.signup.entity.shouldVerifyDevice
import com.veldedor.domain.signup.entity.success

import io.reactivex.Single

internal class SigninUsecaseImpl (private val authGateway: AuthGateway, private val signInForceStorage: SignInForceStorage, private val signInDeviceStorage: SignInDeviceStorage, private val tokenStorage: TokenStorage) : SigninUsecase {

    /**
     * Storage is written in doOnSuccess, so nothing is saved until the Single is subscribed and
     * the gateway succeeds. The response itself passes through unchanged.
     */
    override fun signin(signinTransaction: SigninTransaction): Single<Response> =
        authGateway.signin(signinTransaction).doOnSuccess {
            onResult(it, signinTransaction)
        }

    private fun onResult(
        response: Response,
        signinTransaction: SigninTransaction
    ) {

        // The first matching branch wins: a password change comes before device verification,
        // which comes before plain success. Any other response stores nothing. Each matched branch
        // needs a non-null token.
        when {
            response.shouldChangePassword() -> saveForceTransaction(response.token!!, signinTransaction)
            response.shouldVerifyDevice() -> saveDeviceTransaction(response.token!!, signinTransaction)
            response.success() -> saveToken(response.token!!)
        }
    }

    /**
     * Stores the submitted login, password and merchantId with the response token in
     * SignInForceStorage, not in TokenStorage.
     */
    private fun saveForceTransaction(token: String, signinTransaction: SigninTransaction) =
        signInForceStorage.save(
            SigninForceTransaction(
                login =  signinTransaction.login,
                password =  signinTransaction.password,
                token = token,
                merchantId = signinTransaction.merchantId
            )
        )


    /**
     * The response token is stored as the device transaction's token.
     */
    private fun saveDeviceTransaction(token: String, signinTransaction: SigninTransaction) =
        signInDeviceStorage.save(
            SigninDeviceTransaction(
                token =  token,
                phone =  signinTransaction.login,
                password =  signinTransaction.password
            )
        )


    /**
     * Only a plain successful sign-in reaches TokenStorage.
     */
    private fun saveToken(token: String) = tokenStorage.save(SessionToken(token))
}
