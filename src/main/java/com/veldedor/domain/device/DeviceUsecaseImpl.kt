/*
 * Implements device verification on top of the stored sign-in device record and the auth gateway.
 * The storage is only read here, never written.
 */
package com.veldedor.domain.device

import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.core.storage.SignInDeviceStorage
import com.veldedor.domain.signup.entity.Response

import io.reactivex.Single

class DeviceUsecaseImpl(
  private val deviceStorage: SignInDeviceStorage,
  private val gateway: AuthGateway
) : DeviceUsecase {

  /**
   * The stored record is read when the method is called, not on subscription, and only its code is
   * replaced before it is sent.
   */
  override fun verify(code: String): Single<Response> =
    deviceStorage.get().copy(code = code)
      .let(gateway::verifyDevice)

  /**
   * Emits the stored phone number after the gateway call succeeds, discarding the gateway's own
   * result.
   */
  override fun resend(): Single<String> =
    deviceStorage.get().phone
      .let { phone ->  gateway.verifyPhone(deviceStorage.get().phone).map { phone } }

  /**
   * Single.just captures the phone at call time, so later storage changes are not seen by
   * subscribers.
   */
  override fun phone(): Single<String> =
    Single.just(deviceStorage.get().phone)

}
