/*
 * Wraps an Rx stream so a set of ActionTracker callbacks hears the subscribe, each value, an error
 * and the end of one action. Each of the four overloads chains do-on operators that loop over the
 * vararg trackers. Single turns its one success into onNext then onComplete. Completable carries
 * no values, so it only reports subscribe, error and completion.
 */
@file:JvmName("ActionTrackerKt")

package com.veldedor.presentation.util.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Trackers are called in vararg order; with none, the stream passes through unchanged. A
 * disposal before the end reports onComplete, so the action still ends for the trackers.
 */
fun <T> Observable<T>.trackAction(vararg trackers: ActionTracker<in T>): Observable<T> =
    doOnSubscribe { trackers.forEach { it.onSubscribe() } }
        .doOnError{error -> trackers.forEach { it.onError(error) }}
        .doOnNext { value -> trackers.forEach { it.onNext(value) } }
        .doOnComplete { trackers.forEach { it.onComplete() } }
        .doOnDispose { trackers.forEach { it.onComplete() } }

/**
 * Flowable has doOnCancel instead of doOnDispose, so a cancelled subscription reports onComplete
 * to every tracker.
 */
fun <T> Flowable<T>.trackAction(vararg trackers: ActionTracker<in T>): Flowable<T> =
    doOnSubscribe { trackers.forEach { it.onSubscribe() } }
        .doOnError{error -> trackers.forEach { it.onError(error) }}
        .doOnNext { value -> trackers.forEach { it.onNext(value) } }
        .doOnComplete { trackers.forEach { it.onComplete() } }
        .doOnCancel { trackers.forEach { it.onComplete() } }

/**
 * For each tracker in turn, onNext and then onComplete run before the next tracker is called.
 */
fun <T> Single<T>.trackAction(vararg trackers: ActionTracker<in T>): Single<T> =
    doOnSubscribe { trackers.forEach { it.onSubscribe() } }
        .doOnError{error -> trackers.forEach { it.onError(error) }}
        .doOnSuccess { value -> trackers.forEach { it.onNext(value); it.onComplete() } }
        .doOnDispose { trackers.forEach { it.onComplete() } }

/**
 * The trackers are typed ActionTracker<Any>, so a tracker declared for a narrower value type
 * cannot be passed here.
 */
fun Completable.trackAction(vararg trackers: ActionTracker<Any>): Completable =
    doOnSubscribe { trackers.forEach { it.onSubscribe() } }
        .doOnError{error -> trackers.forEach { it.onError(error) }}
        .doOnComplete { trackers.forEach { it.onComplete() } }
        .doOnDispose { trackers.forEach { it.onComplete() } }
