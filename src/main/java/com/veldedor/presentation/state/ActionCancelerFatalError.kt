/*
 * Signals a fatal failure while building an action's canceler stream.
 */
package com.veldedor.presentation.state

class ActionCancelerFatalError(cause: Throwable) : Error("Canceler produced unrecoverable error", cause)
