/*
 * Implements every DrawerListener callback as a no-op, so subclasses such as the one in onOpen
 * override only what they need.
 */
package com.veldedor.presentation.view.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

open class DrawerAdapter : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

}
