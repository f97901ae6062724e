/*
 * Signals a fatal failure when an action factory throws an exception.
 */
package com.veldedor.presentation.state

class ActionCreatorFatalError(cause: Throwable) : Error("ActionCreator produced unrecoverable error", cause)
