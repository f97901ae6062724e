@file:JvmName("SimpleErrorDispatcherKt")

package com.veldedor.service.gateway.error

import com.veldedor.core.error.ErrorDispatcher

import io.reactivex.Single

/**
 * Same error mapping the gateways inline; private, so visible only in this file.
 */
private inline fun <T> Single<T>.consumeError(dispatcher: ErrorDispatcher) =
        this.onErrorResumeNext { Single.error(dispatcher.dispatch(it)) }
