/*
 * Uploads one SharedTransaction and returns the image upload response.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.shared.entity.SharedTransaction
import com.veldedor.domain.signup.entity.ImageUploadResponse

import io.reactivex.Single

interface SharedGateway {
    fun upload(transaction: SharedTransaction): Single<ImageUploadResponse>
}
