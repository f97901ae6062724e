/*
 * Declares a Mosby presenter contract with two ways to run an action against the attached view.
 */
package com.veldedor.presentation.presenter

import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BasePresenter<V : MvpView> : MvpPresenter<V> {

    fun runIfViewAttached(action: (V) -> Unit)

    fun runOnceViewAttached(action: (V) -> Unit)

}
