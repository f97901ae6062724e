/*
 * Adds a drawer listener that runs func on every open; each call adds another listener, which
 * nothing here removes.
 */
@file:JvmName("DrawerAdapterKt")

package com.veldedor.presentation.view.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.onOpen(func: () -> Unit) {
    this.addDrawerListener(object : DrawerAdapter() {
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            func()
        }
    })
}
