/*
 * Turns Toolbar menu-item clicks into an RxJava Observable of ToolbarMenuEvent carrying the
 * clicked item's id. A new listener is created per subscription and set on the toolbar, which
 * replaces any earlier click listener. MainThreadDisposable runs onDispose on the main thread, and
 * that removes the listener again.
 */
package com.veldedor.presentation.view.observable

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class MenuItemClickObservable(private val view: Toolbar) : Observable<MenuItemClickObservable.ToolbarMenuEvent>() {

    data class ToolbarMenuEvent(val itemId: Int)

    override fun subscribeActual(observer: Observer<in ToolbarMenuEvent>) {
        Listener(view, observer).also {
            observer.onSubscribe(it)
            view.setOnMenuItemClickListener(it)
        }
    }

    private class Listener(private val view: Toolbar,
                           private val observer: Observer<in ToolbarMenuEvent>) : MainThreadDisposable(),
                                                                                  Toolbar.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Clicks are reported as consumed only while subscribed, so after disposal the toolbar
            // handles them as usual.
            val handled = !isDisposed
            if (handled) observer.onNext(ToolbarMenuEvent(item.itemId))
            return handled
        }

        override fun onDispose() {
            view.setOnMenuItemClickListener(null)
        }
    }
}
