/*
 * Turns a failure from a Janet API call into an ApiException for the domain layer. Janet action
 * wrappers are peeled off recursively. An HTTP service failure is then classified by its cause as
 * lost network, an API error with a server message, or a generic server error. Everything else
 * becomes SystemError. The Converter is used only to read the error body of an HttpException.
 */
package com.veldedor.service.gateway.error

import com.veldedor.core.error.ApiException
import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.core.error.NetworkDisableException
import com.veldedor.core.error.ServerException
import com.veldedor.core.error.SystemError

import io.janet.body.ActionBody
import io.janet.converter.Converter
import io.janet.helper.JanetActionException
import io.janet.http.exception.HttpException
import io.janet.http.exception.HttpServiceException
import io.janet.internal.TypeToken

import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SimpleErrorDispatcher(private val converter: Converter) : ErrorDispatcher {

    override fun dispatch(cause: Throwable): ApiException {
        return handle(cause)
    }

    private fun handle(cause: Throwable): ApiException {
        return when {
            // Recurses so nested action wrappers are unwrapped until a non-Janet cause remains. A
            // wrapper or service exception without a cause falls through to SystemError.
            cause is JanetActionException && cause.cause != null -> handle(cause.cause!!)
            cause is HttpServiceException && cause.cause != null -> handleServerError(cause.cause!!)
            else -> SystemError()
        }
    }

    private fun handleServerError(throwable: Throwable): ApiException {
        return when {
            // Tests the service error's cause. Timeouts and unknown hosts win over HttpException.
            isNetworkDisabledException(throwable) -> NetworkDisableException()
            throwable is HttpException -> handleApiError(throwable)
            else -> ServerException()
        }
    }

    private fun isNetworkDisabledException(throwable: Throwable?) = when (throwable) {
        is SocketTimeoutException -> true
        is UnknownHostException -> true
        is NetworkDisableException -> true
        else -> false
    }

    private fun handleApiError(cause: HttpException): ApiException {
        // If the body cannot be converted, e keeps this description. Otherwise it carries the
        // server's message: a body of {"message":"Deal not found"} gives the description Deal not
        // found.
        var e = ServerException(description = "unknown server error")
        tryOrDefault({
            e = ServerException(description = converter.error<ApiError>(cause.response.body).message)
        }, ServerException())
        return e
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any?> Converter.error(body: ActionBody): T =
            fromBody(body, object : TypeToken<T>() {}.type) as T

    private fun <T> tryOrDefault(func: () -> T, default: T): T =
            try {
                func()
            } catch (e: Exception) {
                default
            }
}
