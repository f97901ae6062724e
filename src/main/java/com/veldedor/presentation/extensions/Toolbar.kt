/*
 * Replaces the toolbar's menu items with those from one menu resource.
 */
package com.veldedor.presentation.extensions

import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

fun Toolbar.clearAndInflate(@MenuRes id: Int) {
    menu.clear()
    inflateMenu(id)
}
