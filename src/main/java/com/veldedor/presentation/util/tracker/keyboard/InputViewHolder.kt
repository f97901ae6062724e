/*
 * View callback that InputActionTracker invokes when a tracked action starts.
 */
package com.veldedor.presentation.util.tracker.keyboard

interface InputViewHolder {
    fun hideInput()
}
