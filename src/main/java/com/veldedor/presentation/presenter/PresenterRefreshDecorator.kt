/*
 * Joins a refresh tracker and a domain error tracker into one ActionTracker, so a single stream
 * drives both the view's refresh indicator and its network error display. It works like
 * PresenterActionDecorator, but the view must be a RefreshHolder instead of a ProgressHolder. Each
 * stream callback goes to the refresh tracker first and then to the error tracker.
 */
package com.veldedor.presentation.presenter

import com.veldedor.presentation.util.rx.ActionTracker
import com.veldedor.presentation.util.tracker.error.DomainErrorTracker
import com.veldedor.presentation.util.tracker.error.NetworkErrorViewHolder
import com.veldedor.presentation.util.tracker.progress.RefreshActionTracker
import com.veldedor.presentation.util.tracker.progress.RefreshHolder
import com.veldedor.presentation.view.BaseView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PresenterRefreshDecorator<V>(presenter: BasePresenter<V>) : ActionTracker<Any>
        where V : BaseView,
              V : RefreshHolder,
              V : NetworkErrorViewHolder {

    private val refreshTracker = RefreshActionTracker<V>(presenter)
    private val errorTracker = DomainErrorTracker<V>(presenter)

    private val disposables = CompositeDisposable()

    /**
     * One composite holds both trackers' subscriptions, so disposing the returned value cancels
     * both together.
     */
    fun subscribe(): Disposable {
        disposables.add(refreshTracker.subscribe())
        disposables.add(errorTracker.subscribe())
        return disposables
    }

    fun attach() {
        // Only the refresh tracker is attached; the error tracker is not called here.
        refreshTracker.attach()
    }

    override fun onSubscribe() {
        refreshTracker.onSubscribe()
        errorTracker.onSubscribe()
    }

    override fun onError(e: Throwable) {
        refreshTracker.onError(e)
        errorTracker.onError(e)
    }

    override fun onNext(value: Any) {
        refreshTracker.onNext(value)
        errorTracker.onNext(value)
    }

    override fun onComplete() {
        refreshTracker.onComplete()
        errorTracker.onComplete()
    }
}
