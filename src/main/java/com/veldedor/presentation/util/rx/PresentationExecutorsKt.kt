/*
 * Shared schedulers for IO-pool work and main-thread delivery, plus one shared empty signal.
 */
@file:JvmName("PresentationExecutorsKt")

package com.veldedor.presentation.util.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

val WORKER_SCHEDULER = Schedulers.io()
val MAIN_SCHEDULER = AndroidSchedulers.mainThread()!!

val EMPTY_SIGNAL = RxSignal.Empty()
