/*
 * Lets a view tie an Observable to its lifecycle, returning the bound stream.
 */
package com.veldedor.presentation.view

import io.reactivex.Observable

interface RxView {

    fun <T : Any> bindLifecycle(source: Observable<T>): Observable<T>

}
