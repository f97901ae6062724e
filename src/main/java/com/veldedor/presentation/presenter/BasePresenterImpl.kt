/*
 * Gives presenters two subscription containers with different lifetimes: disposables passed to
 * bindToView are cleared whenever the view detaches, while those passed to bindToPresenter are
 * cleared only when the presenter is destroyed. View actions go through the Mosby queuing base
 * presenter's ifViewAttached and onceViewAttached.
 */
package com.veldedor.presentation.presenter

import androidx.annotation.VisibleForTesting
import com.veldedor.presentation.util.rx.SubscriptionsContainerDelegate
import com.veldedor.presentation.util.rx.bind
import com.veldedor.presentation.view.RxView
import com.hannesdorfmann.mosby3.mvp.MvpQueuingBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class BasePresenterImpl<V : MvpView> :
    MvpQueuingBasePresenter<V>(),
    BasePresenter<V> {

    @VisibleForTesting
    val presenterSubs by lazy { SubscriptionsContainerDelegate() }

    @VisibleForTesting
    val viewSubs by lazy { SubscriptionsContainerDelegate() }

    final override fun runIfViewAttached(action: (V) -> Unit) = ifViewAttached { action(it) }

    /**
     * Unlike runIfViewAttached, which drops the action when no view is attached, onceViewAttached
     * queues it until a view attaches.
     */
    final override fun runOnceViewAttached(action: (V) -> Unit) = onceViewAttached { action(it) }

    protected fun bindToPresenter(d: () -> Disposable) {
        d().bind(presenterSubs)
    }

    fun bindToView(d: () -> Disposable) {
        d().bind(viewSubs)
    }

    override fun detachView() {
        super.detachView()
        // Runs after the base detach, so view-bound streams stop with the view while
        // presenter-bound ones keep running.
        viewSubs.clearSubscriptions()
    }

    override fun destroy() {
        super.destroy()
        presenterSubs.clearSubscriptions()
    }

    /**
     * Lets the view decide when this stream ends by passing it through the view's own
     * bindLifecycle transformer.
     */
    protected fun <T : Any> Observable<T>.bindLifecycle(view: RxView): Observable<T> {
        return compose { view.bindLifecycle(it) }
    }
}
