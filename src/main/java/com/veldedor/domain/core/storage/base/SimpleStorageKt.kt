@file:JvmName("SimpleStorageKt")

package com.veldedor.domain.core.storage.base

import io.reactivex.Single

// Saves the updated value and returns the previous one.
fun <T> SimpleStorage<T>.update(updater: (T) -> T): T {
    val oldValue = get()
    save(updater(oldValue))
    return oldValue
}
    
/**
 * get() runs at subscription time, and anything it throws reaches onError.
 */
fun <T> SimpleStorage<T>.single(): Single<T> = Single.fromCallable { get() }
