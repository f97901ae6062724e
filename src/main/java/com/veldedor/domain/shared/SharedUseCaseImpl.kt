/*
 * Uploads an avatar by wrapping it in a SharedTransaction and passing it to SharedGateway. Nothing
 * is stored here, so each call goes straight to the gateway and returns its Single unchanged.
 */
package com.veldedor.domain.shared

import com.veldedor.domain.core.gateway.SharedGateway
import com.veldedor.domain.shared.entity.SharedTransaction
import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.domain.signup.entity.user.Avatar

import io.reactivex.Single

internal class SharedUseCaseImpl(private val sharedGateway: SharedGateway) : SharedUseCase {

    override fun uploadAvatar(avatar: Avatar): Single<ImageUploadResponse> =
        sharedGateway.upload(SharedTransaction(avatar = avatar))
}
