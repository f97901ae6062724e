/*
 * Shared scheduler for all storage work, backed by RxJava's I/O thread pool.
 */
@file:JvmName("RxStorageKt")

package com.veldedor.domain.core.storage.base

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal val STORAGE_SCHEDULER: Scheduler = Schedulers.io()
