/*
 * Callbacks ProgressActionTracker uses to show or hide progress for tracked actions.
 */
package com.veldedor.presentation.util.tracker.progress

interface ProgressHolder {
    fun hideProgress()

    fun showProgress()
}
