/*
 * Sealed base of API errors that wraps an optional cause; its subclasses live in this package.
 */
package com.veldedor.core.error

sealed class ApiException(cause: Throwable? = null) : Exception(cause)
