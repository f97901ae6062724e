/*
 * Wraps an already-open InputStream as a request body, with a caller-supplied MIME type and a
 * length taken from the caller rather than the stream.
 */
package com.veldedor.service.gateway.shared.entity

import io.janet.body.ActionBody
import io.janet.body.util.StreamUtil
import java.io.InputStream
import java.io.OutputStream

class InputStreamBody(private val mimeType: String,
                      val length: Long,
                      private val inputStream: InputStream) : ActionBody(mimeType) {

    override fun length() = length

    override fun getContent(): InputStream = inputStream

    /**
     * Copies the stream to the output with a buffer size of 1024.
     */
    override fun writeContentTo(os: OutputStream?) = StreamUtil.writeAll(content, os, 1024)
}
