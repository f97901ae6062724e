/*
 * Base for history states, each carrying its list and page, which default to an empty list and
 * page 1.
 */
package com.veldedor.merchant.presentation.history.state

import com.veldedor.presentation.util.list.ListItem

sealed class HistoryState(
    val history: List<ListItem> = emptyList(),
    val page: Int = 1,
)
