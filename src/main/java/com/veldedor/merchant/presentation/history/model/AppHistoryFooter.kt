/*
 * Data-free singleton list item that can sit among history entries in a list.
 */
package com.veldedor.merchant.presentation.history.model

import com.veldedor.presentation.util.list.ListItem

object AppHistoryFooter : ListItem
