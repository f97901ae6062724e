/*
 * Sends API actions through a Janet instance whose single service wraps an HTTP action service
 * built from the endpoint, OkHttp client and converter, along with the credentials provider; call
 * pipes the action, returns its response from the first result and subscribes on the worker
 * scheduler.
 */
package com.veldedor.service.api.executor

import com.veldedor.service.api.janet.BaseApiAction
import com.veldedor.service.api.janet.SimpleHttpActionService
import com.veldedor.service.api.provider.ApiProvider
import com.veldedor.service.api.provider.CredentialsProvider
import com.veldedor.service.utils.WORKER_SCHEDULER

import io.janet.HttpActionService
import io.janet.Janet
import io.janet.converter.Converter
import io.janet.okhttp3.OkClient
import io.reactivex.Single

import okhttp3.OkHttpClient

class ApiExecutorImpl constructor(
    private val credentialsProvider: CredentialsProvider,
    private val apiProvider: ApiProvider,
    private val httpClient: OkHttpClient,
    private val converter: Converter
) : ApiExecutor {

    /**
     * Built when the executor is constructed, so the endpoint is read from apiProvider once, at
     * that time.
     */
    private val janet: Janet = Janet.Builder()
        .addService(
            SimpleHttpActionService(
                actionService = createHttpService(),
                credentialsProvider = credentialsProvider
            )
        )
        .build()

    /**
     * The Single takes only the first result; if the stream completes without one, it fails with
     * an error.
     */
    override fun <A : BaseApiAction<R>, R> call(action: A, clazz: Class<A>): Single<R> {
        return janet.createPipe(clazz)
            .createObservableResult(action)
            .map { action.response }
            .firstOrError()
            .subscribeOn(WORKER_SCHEDULER)
    }

    private fun createHttpService() =
        HttpActionService(apiProvider.apiEndpoint, OkClient(httpClient), converter)
}
