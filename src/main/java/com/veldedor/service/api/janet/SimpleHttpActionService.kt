/*
 * Adds a Bearer token to authorized actions just before they are sent by the wrapped HTTP service.
 */
package com.veldedor.service.api.janet

import com.veldedor.service.api.provider.CredentialsProvider
import io.janet.ActionHolder
import io.janet.HttpActionService

class SimpleHttpActionService(
    actionService: HttpActionService,
    private val credentialsProvider: CredentialsProvider
) : SimpleActionServiceWrapper(actionService) {

    override fun <A : Any?> onInterceptSend(holder: ActionHolder<A>?): Boolean {
        // A null holder throws here.
        val action = holder!!.action()
        if (action is AuthorizedAction<*>) {
            // The token is read on each send, so later token changes apply.
            action.authHeader = "Bearer ${credentialsProvider.token()}"
        }
        return false
    }
}
