/*
 * Property delegate that returns a function, which fetches the controller's activity as an
 * AppCompatActivity each time it is invoked.
 */
package com.veldedor.presentation.controller.common

import androidx.appcompat.app.AppCompatActivity

import com.bluelinelabs.conductor.Controller

import kotlin.reflect.KProperty

class CompatActivityProviderDelegate {

    /**
     * Throws ClassCastException when the activity is null or of another type, so invoke it only
     * while the controller is attached.
     */
    operator fun getValue(thisRef: Controller, prop: KProperty<*>): () -> AppCompatActivity =
            {
                thisRef.activity as? AppCompatActivity ?: throw ClassCastException("Can't cast controller activity to AppCompatActivity")
            }
}
