/*
 * Wraps an ActionService with no-op hooks, so subclasses override only the interception stages
 * they need. Returning false from the send and fail hooks lets the wrapped service carry on as
 * usual.
 */
package com.veldedor.service.api.janet

import io.janet.ActionHolder
import io.janet.ActionService
import io.janet.ActionServiceWrapper
import io.janet.JanetException

abstract class SimpleActionServiceWrapper(
    actionService: ActionService
) : ActionServiceWrapper(actionService) {

    override fun <A : Any?> onInterceptStart(holder: ActionHolder<A>?) {
    }

    /**
     * Returning false lets the action continue to the wrapped service.
     */
    override fun <A : Any?> onInterceptSend(holder: ActionHolder<A>?): Boolean {
        return false
    }

    override fun <A : Any?> onInterceptSuccess(holder: ActionHolder<A>?) {
    }

    override fun <A : Any?> onInterceptProgress(holder: ActionHolder<A>?, progress: Int) {
    }

    /**
     * Returning false leaves the failure to normal handling.
     */
    override fun <A : Any?> onInterceptFail(holder: ActionHolder<A>?, e: JanetException?): Boolean {
        return false
    }

    override fun <A : Any?> onInterceptCancel(holder: ActionHolder<A>?) {
    }
}
