/*
 * Presenter contract for the history view, plus a filter that keeps only AppHistory rows and drops
 * footer items.
 */
package com.veldedor.merchant.presentation.history

import com.veldedor.merchant.presentation.history.model.AppHistory
import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.util.list.ListItem

interface HistoryPresenter : BasePresenter<HistoryView>

fun historyOnly(list: List<ListItem>) = list.filterIsInstance<AppHistory>()
