/*
 * Declares the signup flow: reading the stored phone, gender and birthday, phone checks with
 * verification codes and resends, Completable setters for single profile fields, then a data
 * check, account creation with a password, and avatar upload.
 */
package com.veldedor.domain.signup

import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.domain.signup.entity.Response
import com.veldedor.domain.signup.entity.user.Avatar
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender

import io.reactivex.Completable
import io.reactivex.Single

interface SignupUseCase {

  fun phone(): Single<String>
  fun gender(): Single<Gender?>
  fun birthday(): Single<Birthday?>

  fun checkPhone(phone: String): Single<Response>
  fun verifyPhone(phone: String): Single<Response>
  fun checkCode(code: String): Single<Response>
  fun resend(): Single<String>

  /**
   * Setters return Completable, so each field write happens only once subscribed.
   */
  fun profileName(profileName: String): Completable
  fun birthday(birthday: Birthday): Completable
  fun gender(gender: Gender): Completable
  fun email(email: String): Completable
  fun avatar(avatar: Avatar?): Completable

  fun verifyData(): Single<Response>
  fun create(password: String): Single<Response>

  fun uploadAvatar(avatar: Avatar?): Single<ImageUploadResponse>
}
