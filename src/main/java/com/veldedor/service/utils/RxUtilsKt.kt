@file:JvmName("RxUtilsKt")

package com.veldedor.service.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The io pool: unbounded and reused, meant for blocking network and storage work.
 */
val WORKER_SCHEDULER = Schedulers.io()

/**
 * Work is subscribed on WORKER_SCHEDULER and results are delivered on Android's main thread.
 */
fun <T> Single<T>.ioToMain(): Single<T> =
    subscribeOn(WORKER_SCHEDULER).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(WORKER_SCHEDULER).observeOn(AndroidSchedulers.mainThread())

fun Completable.ioToMain(): Completable =
    subscribeOn(WORKER_SCHEDULER).observeOn(AndroidSchedulers.mainThread())

/**
 * An error is only logged, never thrown: show it to the user with trackAction before this call.
 */
fun <T> Single<T>.subscribeTo(onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { Timber.e(it) })

/**
 * An error is only logged and ends the stream; onNext gets nothing after it.
 */
fun <T> Observable<T>.subscribeTo(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { Timber.e(it) })
