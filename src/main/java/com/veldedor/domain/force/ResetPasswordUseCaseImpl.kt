/*
 * Changes the password for the pending forced sign-in and keeps the stored record in step with the
 * server.
 */
package com.veldedor.domain.force

import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.core.storage.SignInForceStorage
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.SigninForceTransaction
import com.veldedor.domain.signup.entity.success

import io.reactivex.Single

class ResetPasswordUseCaseImpl(
  private val authGateway: AuthGateway,
  private val storage: SignInForceStorage
): ResetPasswordUseCase {

  /**
   * The stored login, token and merchantId are read at call time and combined with the new
   * password.
   */
  override fun resetPassword(newPassword: String): Single<Response> =

    storage.get().let {
      SigninForceTransaction(
        it.login,
        newPassword,
        it.token,
        it.merchantId
      )
    }.let {
      // Inside this lambda, it still refers to the new transaction, because the response is named
      // explicitly.
      authGateway.changePassword(it).doOnSuccess {  response ->
        if (response.success()) {
          // Saved only when success() holds, so a rejected change leaves the old password in
          // storage.
          storage.save(it)
        }
      }
    }

}
