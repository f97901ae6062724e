/*
 * Joins MvpView, RxView, ProgressHolder and NetworkErrorViewHolder, so one view type supplies
 * lifecycle binding and progress display.
 */
package com.veldedor.presentation.view

import com.veldedor.presentation.util.tracker.error.NetworkErrorViewHolder
import com.veldedor.presentation.util.tracker.progress.ProgressHolder
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BaseView : MvpView,
    RxView,
    ProgressHolder,
    NetworkErrorViewHolder
