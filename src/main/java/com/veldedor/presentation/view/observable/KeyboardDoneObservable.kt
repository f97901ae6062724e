/*
 * Turns an EditText's Done keyboard action into an RxJava Observable that emits Unit each time the
 * action fires. Each subscription installs its own listener, which replaces any editor-action
 * listener already on the view. Disposal runs onDispose on the main thread, which clears that
 * listener.
 */
package com.veldedor.presentation.view.observable

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class KeyboardDoneObservable(private val view: EditText) : Observable<Unit>() {

    object DoneEvent

    override fun subscribeActual(observer: Observer<in Unit>) {
        Listener(view, observer).also {
            observer.onSubscribe(it)
            view.setOnEditorActionListener(it)
        }
    }

    private class Listener(private val view: EditText,
                           private val observer: Observer<in Unit>) : MainThreadDisposable(),
                                                                      TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Other actions, and any action after disposal, return false so the default editor
            // handling still applies.
            val handled = !isDisposed && actionId == EditorInfo.IME_ACTION_DONE
            if (handled) observer.onNext(Unit)
            return handled
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}
