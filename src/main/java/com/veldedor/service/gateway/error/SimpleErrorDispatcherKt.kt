@file:JvmName("SimpleErrorDispatcherKt")

package com.veldedor.service.gateway.error

import com.veldedor.core.error.ErrorDispatcher

import io.reactivex.Single

/**
 * Same error mapping the gateways inline, shared by every gateway.
 */
inline fun <T> Single<T>.consumeError(dispatcher: ErrorDispatcher) =
        this.onErrorResumeNext { Single.error(dispatcher.dispatch(it)) }
