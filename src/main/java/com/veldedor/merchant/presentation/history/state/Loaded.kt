/*
 * State with its items, its current page and a flag for whether another page remains.
 */
package com.veldedor.merchant.presentation.history.state

import com.veldedor.presentation.util.list.ListItem

data class Loaded(val items: List<ListItem>, val currentPage: Int, val hasMore: Boolean) :
    HistoryState(items, currentPage)
