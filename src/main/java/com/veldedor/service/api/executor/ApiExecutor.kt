package com.veldedor.service.api.executor

import com.veldedor.service.api.janet.BaseApiAction

import io.reactivex.Single

/**
 * Executor for whole {@link BaseApiAction} calls.
 */
interface ApiExecutor {
    /**
     * Runs the action through its Janet pipe and emits its response.
     */
    fun <A : BaseApiAction<R>, R> call(action: A, clazz: Class<A>): Single<R>
}
