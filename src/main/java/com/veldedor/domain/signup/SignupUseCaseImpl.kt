/*
 * Implements signup over one stored record: checkPhone seeds it with the phone, the setters copy
 * new field values into it, and create turns it into a SignupTransaction for AuthGateway. Reads
 * and setters wait for subscription, while checkCode, resend, verifyData and create read storage
 * when called, so checkPhone must already have succeeded.
 */
package com.veldedor.domain.signup

import com.veldedor.domain.core.gateway.AuthGateway
import com.veldedor.domain.core.gateway.SharedGateway
import com.veldedor.domain.core.storage.SignUpStorage
import com.veldedor.domain.core.storage.base.update
import com.veldedor.domain.shared.entity.SharedTransaction
import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.SignupTransaction
import com.veldedor.domain.signup.entity.user.Avatar
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender
import com.veldedor.domain.signup.entity.user.UserTransaction

import io.reactivex.Completable
import io.reactivex.Single

class SignupUseCaseImpl(
  private val signupStorage: SignUpStorage,
  private val authGateway: AuthGateway,
  private val sharedGateway: SharedGateway
) : SignupUseCase {

  /**
   * fromCallable defers the storage read until subscription, so the value reflects writes made
   * before subscribing.
   */
  override fun phone(): Single<String> =
    Single.fromCallable {
      signupStorage.get().phone
    }

  override fun gender(): Single<Gender?> =
    Single.fromCallable {
      signupStorage.get().gender
    }

  override fun birthday(): Single<Birthday?> =
    Single.fromCallable {
      signupStorage.get().birthday
    }

  override fun checkPhone(
    phone: String
  ): Single<Response> {
    return authGateway
      .checkPhone(phone)
      .doOnSuccess {
        signupStorage.save(
          UserTransaction(
            phone = phone
          )
        )
      }
  }

  override fun verifyPhone(phone: String): Single<Response> {
    return authGateway.verifyPhone(phone)
  }

  override fun checkCode(code: String): Single<Response> {
    // Storage is read when the method is called rather than on subscription, so the phone stored
    // by checkPhone must already exist.
    val phone = signupStorage.get().phone
    return authGateway.verifyCode(phone, code)
  }

  override fun resend(): Single<String> {
    val phone = signupStorage.get().phone
    return authGateway
      .verifyPhone(phone)
      .map { phone }
  }

  override fun profileName(
    profileName: String
  ): Completable = exec {
    signupStorage.update {
      it.copy(name = profileName)
    }
  }

  override fun birthday(birthday: Birthday): Completable = exec {
    signupStorage.update {
      it.copy(birthday = birthday)
    }
  }

  override fun gender(gender: Gender): Completable = exec {
    signupStorage.update {
      it.copy(gender = gender)
    }
  }

  override fun email(email: String): Completable = exec {
    signupStorage.update {
      it.copy(email = email)
    }
  }

  override fun avatar(avatar: Avatar?): Completable = exec {
    signupStorage.update {
      it.copy(avatar = avatar)
    }
  }

  /**
   * The name!! throws NullPointerException at call time, before any Single is returned, if no
   * profileName write was ever subscribed.
   */
  override fun verifyData(): Single<Response> {
    return authGateway.verifyInfo(
      phone = signupStorage.get().phone,
      name = signupStorage.get().name!!
    )
  }

  override fun create(password: String): Single<Response> {

    // Unlike the field setters, this write runs as soon as create is called, so the password is
    // stored even if the returned Single is never subscribed.
    signupStorage.update {
      it.copy(password = password)
    }

    // Password, name, birthday, gender and email must all be set or the matching !! throws; only
    // avatar may stay null.
    val tx = signupStorage.get().let {
      SignupTransaction(
        phone = it.phone,
        password = it.password!!,
        fullName = it.name!!,
        birthday = it.birthday!!,
        gender = it.gender!!,
        email = it.email!!,
        avatar = it.avatar
      )
    }

    return authGateway.signup(tx)
  }

  override fun uploadAvatar(
    avatar: Avatar?
  ): Single<ImageUploadResponse> {
    return sharedGateway.upload(SharedTransaction(avatar = avatar))
  }

  /**
   * Wraps a storage write in Completable.fromAction so it runs on each subscription and its
   * exceptions reach onError.
   */
  private fun exec(updater: () -> Unit): Completable =
    Completable.fromAction { updater() }

}
