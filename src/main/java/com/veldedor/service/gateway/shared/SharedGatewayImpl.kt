package com.veldedor.service.gateway.shared

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.SharedGateway
import com.veldedor.domain.shared.entity.SharedTransaction
import com.veldedor.domain.signup.entity.ImageUploadResponse
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiUpload
import com.veldedor.service.gateway.error.consumeError
import io.janet.body.FileBody
import io.janet.http.model.MultipartRequestBody
import io.reactivex.Single
import io.techery.mappery.Mappery
import java.io.File

/**
 * Uploads the avatar of a SharedTransaction and returns the server reply as ImageUploadResponse.
 */
class SharedGatewayImpl(private val executor : ApiExecutor,
                        private val dispatcher: ErrorDispatcher,
                        private val mappery: Mappery): SharedGateway {

    override fun upload(transaction: SharedTransaction):  Single<ImageUploadResponse> =
        Single.fromCallable { getAvatarAction(transaction) }
            .flatMap {
                // The action is built on subscription, so a transaction without an avatar file
                // fails the Single. The action is sent, its result converted with mappery, and any
                // send error handed to dispatcher through consumeError.
                executor
                    .call(it, ActionApiUpload::class.java)
                    .map {mappery.convert(it, ImageUploadResponse::class.java)}
                    .consumeError(dispatcher)
            }


    /**
     * The part is always labelled "image/jpg" with filename "avatar.jpg", type "User" and id 0,
     * whatever file the avatar path names. The upload is authorized, so it needs a session token.
     */
    private fun getAvatarAction(transaction: SharedTransaction) = transaction
        .avatar?.file
        .let { ActionApiUpload(
            MultipartRequestBody
                .PartBody.Builder()
                    .setBody(FileBody("image/jpg", File(it)))
                    .addHeader("filename", "avatar.jpg")
                                .build(), id = 0, type = "User")
        }


}
