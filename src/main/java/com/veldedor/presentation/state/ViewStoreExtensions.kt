/*
 * Helpers for binding inputs whose values are ignored, and for sending one state-derived action.
 */
package com.veldedor.presentation.state

import com.veldedor.presentation.util.rx.EMPTY_SIGNAL
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <S : Any, A : Any> ViewStore<S, A>.bindUnit(
    input: Observable<*>,
    creator: (S) -> Observable<out A>
): Disposable = bind(input = input, factory = { _ -> creator })

/**
 * The single input completes at once, leaving the store itself running.
 */
fun <S : Any, A : Any> ViewStore<S, A>.sendAction(creator: (S) -> A): Disposable =
    bind(input = Observable.just(EMPTY_SIGNAL), factory = { _ -> { s -> Observable.just(creator(s)) } })
