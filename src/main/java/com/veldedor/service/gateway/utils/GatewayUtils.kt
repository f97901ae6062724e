/*
 * Helpers that send an API action through ApiExecutor, convert the result with Mappery, and pass
 * any failure to ErrorDispatcher through consumeError.
 */
package com.veldedor.service.gateway.utils

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.api.janet.BaseApiAction
import com.veldedor.service.gateway.error.consumeError
import io.reactivex.Single
import io.techery.mappery.Mappery

/**
 * The reified A and T supply the action class and the target class, so callers pass no Class
 * arguments.
 */
private inline fun <reified A: BaseApiAction<R>, R, reified T> executeAndMapError(
    action: A,
    executor: ApiExecutor,
    mappery: Mappery,
    dispatcher: ErrorDispatcher
): Single<T> = executor
    .call(action, A::class.java)
    .map {mappery.convert(it, T::class.java)}
    .consumeError(dispatcher)

/**
 * Same call chain for actions whose response type is a list, returning a Single of a list.
 */
private inline fun <reified A: BaseApiAction<List<R>>, R, reified T> execute(
    action: A,
    executor: ApiExecutor,
    mappery: Mappery,
    dispatcher: ErrorDispatcher
): Single<List<T>> = executor
    .call(action, A::class.java)
    .map {mappery.convert(it, T::class.java)}
    .consumeError(dispatcher)
