/*
 * Open ApiException for network failures that wraps an optional cause.
 */
package com.veldedor.core.error

open class NetworkException(cause: Throwable? = null) : ApiException(cause)
