/*
 * Property delegate that returns a function, which reads the controller's support action bar each
 * time it is called.
 */
package com.veldedor.presentation.controller.common

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.bluelinelabs.conductor.Controller

import kotlin.reflect.KProperty

class ActionBarProviderDelegate {
    /**
     * Yields null when the activity is detached or is not an AppCompatActivity.
     */
    operator fun getValue(thisRef: Controller, prop: KProperty<*>): () -> ActionBar? =
            {
                (thisRef.activity as? AppCompatActivity)?.supportActionBar
            }
}
