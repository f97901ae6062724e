/*
 * Emits the MenuItem chosen in a NavigationView as an RxJava Observable. Each subscription sets
 * its own selection listener on the view, replacing any earlier one, and disposal clears it on the
 * main thread.
 */
package com.veldedor.presentation.view.observable

import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class NavigationMenuClickObservable(private val view: NavigationView) : Observable<MenuItem>() {

    override fun subscribeActual(observer: Observer<in MenuItem>) {
        Listener(view, observer).also {
            observer.onSubscribe(it)
            view.setNavigationItemSelectedListener(it)
        }
    }

    private class Listener(private val view: NavigationView,
                           private val observer: Observer<in MenuItem>) : MainThreadDisposable(),
                                                                           NavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            if (!isDisposed) observer.onNext(item)
            // Returning false even after emitting means the NavigationView does not show the item
            // as selected.
            return false
        }

        override fun onDispose() {
            view.setNavigationItemSelectedListener(null)
        }
    }
}
