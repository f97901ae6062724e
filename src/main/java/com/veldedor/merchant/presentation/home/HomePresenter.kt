/*
 * Presenter contract bound to a HomeView that takes scanned contents as a String.
 */
package com.veldedor.merchant.presentation.home

import com.veldedor.presentation.presenter.BasePresenter

interface HomePresenter : BasePresenter<HomeView> {
    fun processScan(contents: String)
}
