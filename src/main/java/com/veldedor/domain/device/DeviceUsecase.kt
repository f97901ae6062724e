/*
 * Declares the device verification operations: submit a code, resend it, and read the stored phone
 * number.
 */
package com.veldedor.domain.device

import com.veldedor.domain.signup.entity.Response

import io.reactivex.Single

interface DeviceUsecase {
  fun verify(code: String): Single<Response>
  fun resend(): Single<String>
  fun phone(): Single<String>
}
