/*
 * ApiException that wraps an optional cause, separate from network and server errors.
 */
package com.veldedor.core.error

class SystemError(cause: Throwable? = null) : ApiException(cause)
