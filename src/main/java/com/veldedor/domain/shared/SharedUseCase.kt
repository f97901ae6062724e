/*
 * Declares the use case that uploads a user avatar and emits the upload result.
 */
package com.veldedor.domain.shared

import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.domain.signup.entity.user.Avatar

import io.reactivex.Single

interface SharedUseCase {

    fun uploadAvatar(avatar: Avatar): Single<ImageUploadResponse>
}
