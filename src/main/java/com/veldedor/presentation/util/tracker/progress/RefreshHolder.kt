/*
 * Receives refresh(true) while RefreshActionTracker counts running actions, otherwise
 * refresh(false).
 */
package com.veldedor.presentation.util.tracker.progress

interface RefreshHolder {
    fun refresh(isRefreshing: Boolean)
}
