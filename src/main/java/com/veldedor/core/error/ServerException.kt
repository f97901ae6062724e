/*
 * Server error with a code and description, defaulting to -1 and a generic message.
 */
package com.veldedor.core.error

data class ServerException(
    val code: Int = -1,
    val description: String = "Unknown server error"
) : ApiException()
