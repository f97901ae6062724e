package com.veldedor.merchant.presentation.history

import com.veldedor.merchant.presentation.history.model.AppHistory
import com.veldedor.presentation.util.list.ListItem

/**
 * Keeps only AppHistory entries, in order; other list item types are dropped.
 */
fun List<ListItem>.historyOnly() = filterIsInstance<AppHistory>()
