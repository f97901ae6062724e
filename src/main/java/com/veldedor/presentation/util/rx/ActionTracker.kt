package com.veldedor.presentation.util.rx

/**
 * Callbacks from trackAction; a Single reports success as onNext then onComplete, and a disposal
 * before the end reports onComplete.
 */
interface ActionTracker<T> {
    fun onSubscribe()
    fun onNext(value: T)
    fun onError(e: Throwable)
    fun onComplete()
}
