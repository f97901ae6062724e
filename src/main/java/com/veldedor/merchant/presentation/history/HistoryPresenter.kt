package com.veldedor.merchant.presentation.history

import com.veldedor.presentation.presenter.BasePresenter

/**
 * Presenter contract tied to HistoryView, with no members beyond BasePresenter.
 */
interface HistoryPresenter : BasePresenter<HistoryView>
