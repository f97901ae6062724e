/*
 * Property delegate that gives a KodeinController an inflation function for one fixed layout
 * resource.
 */
package com.veldedor.presentation.controller.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.veldedor.presentation.controller.KodeinController

import kotlin.reflect.KProperty

class ViewFactoryDelegate(@LayoutRes val layout: Int) {
    /**
     * Each call inflates a new view with attachToRoot false, so the returned view is not added to
     * the parent.
     */
    operator fun getValue(thisRef: KodeinController<*, *>, prop: KProperty<*>): (inflater: LayoutInflater, parent: ViewGroup) -> View =
            { inflater: LayoutInflater, parent: ViewGroup ->
                inflater.inflate(layout, parent, false)
            }
}
