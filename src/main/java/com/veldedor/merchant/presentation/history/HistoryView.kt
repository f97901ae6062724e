/*
 * Declares the screen contract: requested states come out through store, and presenter states come
 * in through state.
 */
package com.veldedor.merchant.presentation.history

import com.veldedor.merchant.presentation.history.state.HistoryState
import com.veldedor.presentation.view.BaseView
import io.reactivex.Observable

interface HistoryView : BaseView {

    val empty: Observable<Boolean>

    val store: Observable<HistoryState>

    fun state(state: HistoryState)
}
