/*
 * Describes a multipart POST, built on AuthorizedAction, that uploads one file part and reads the
 * reply as ApiImageUploaded.
 */
package com.veldedor.service.gateway.api.action

import com.veldedor.service.api.entity.ApiImageUploaded
import com.veldedor.service.api.janet.AuthorizedAction

import io.janet.http.annotations.HttpAction
import io.janet.http.annotations.Part
import io.janet.http.annotations.Query
import io.janet.http.annotations.Response
import io.janet.http.model.MultipartRequestBody

@HttpAction(
    value = "/api/Shared/uploadData",
    method = HttpAction.Method.POST,
    type = HttpAction.Type.MULTIPART
)
/**
 * The file goes in the multipart part named file, while id and type travel as query parameters on
 * the URL, not inside the multipart body.
 */
class ActionApiUpload(
    @Part("file") val file: MultipartRequestBody.PartBody,
    @Query("id") val id: Int,
    @Query("type") val type: String
) : AuthorizedAction<ApiImageUploaded>() {

    /**
     * Filled from the parsed reply only after a successful upload.
     */
    @Response
    override lateinit var response: ApiImageUploaded
}
