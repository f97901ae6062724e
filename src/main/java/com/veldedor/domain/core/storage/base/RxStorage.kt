/*
 * Mixin for storage implementations whose extensions make Completable and Single work subscribe on
 * the shared storage I/O scheduler.
 */
package com.veldedor.domain.core.storage.base

import io.reactivex.Completable
import io.reactivex.Single

interface RxStorage {

    fun Completable.subscribeOnStorageScheduler(): Completable = subscribeOn(STORAGE_SCHEDULER)
    
    fun <T> Single<T>.subscribeOnStorageScheduler(): Single<T> = subscribeOn(STORAGE_SCHEDULER)

}
