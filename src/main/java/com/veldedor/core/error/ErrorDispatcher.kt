/*
 * Contract that takes a Throwable and returns a Throwable for the caller.
 */
package com.veldedor.core.error

interface ErrorDispatcher {

    fun dispatch(cause: Throwable): Throwable
}
