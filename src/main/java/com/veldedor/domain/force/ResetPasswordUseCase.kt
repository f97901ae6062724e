/*
 * Declares the operation that replaces the password during a forced sign-in.
 */
package com.veldedor.domain.force

import com.veldedor.domain.signup.entity.Response

import io.reactivex.Single

interface ResetPasswordUseCase {
  fun resetPassword(newPassword: String): Single<Response>
}
