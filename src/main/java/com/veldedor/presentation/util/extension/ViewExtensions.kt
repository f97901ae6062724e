package com.veldedor.presentation.util.extension

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE, not INVISIBLE: the view also gives up its space in the layout.
 */
fun View.gone() {
    visibility = View.GONE
}
