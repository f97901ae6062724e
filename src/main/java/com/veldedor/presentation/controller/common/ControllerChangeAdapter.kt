/*
 * No-op base implementation of Conductor's controller change listener, so a subclass overrides
 * only the callback it needs.
 */
package com.veldedor.presentation.controller.common

import android.view.ViewGroup

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * Open so callers can subclass it or use an anonymous object.
 */
open class ControllerChangeAdapter : ControllerChangeHandler.ControllerChangeListener {
    /**
     * Both callbacks are empty and do nothing here.
     */
    override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {

    }

    override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
    }
}
