/*
 * Starting state, keeping the base defaults of an empty list and page 1.
 */
package com.veldedor.merchant.presentation.history.state

object Idle : HistoryState()
