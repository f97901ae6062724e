/*
 * The presenter binds to this view: two click streams that both start a reset, the typed password,
 * and going home.
 */
package com.veldedor.merchant.presentation.force

import com.veldedor.presentation.util.tracker.keyboard.InputViewHolder
import com.veldedor.presentation.view.BaseView
import io.reactivex.Observable

interface ForcePasswordView : BaseView, InputViewHolder {
    val doneClick: Observable<Unit>
    val changeClick: Observable<Unit>
    val passwordText: Observable<String>
    fun goHome()
}
