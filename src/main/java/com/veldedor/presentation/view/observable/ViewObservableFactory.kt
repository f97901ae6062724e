/*
 * Builds the view-event observables for their views. Each call returns a new instance, and nothing
 * is attached to the view until a subscription runs subscribeActual.
 */
package com.veldedor.presentation.view.observable

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView

object ViewObservableFactory {

    fun navigationMenuClick(view: NavigationView): NavigationMenuClickObservable =
        NavigationMenuClickObservable(view)

    fun menuItemClick(view: Toolbar): MenuItemClickObservable =
        MenuItemClickObservable(view)

    fun keyboardDone(view: EditText): KeyboardDoneObservable =
        KeyboardDoneObservable(view)

}
