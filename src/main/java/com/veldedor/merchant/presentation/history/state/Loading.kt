/*
 * State that passes its items and page to the base like Loaded does but has no more-pages flag.
 */
package com.veldedor.merchant.presentation.history.state

import com.veldedor.presentation.util.list.ListItem

data class Loading(val items: List<ListItem>, val currentPage: Int) : HistoryState(items, currentPage)
