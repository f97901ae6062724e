/*
 * Joins a progress tracker and a domain error tracker into one ActionTracker, so a single stream
 * can drive both the view's progress display and its network error display. Both trackers are
 * built from the same presenter. Each stream callback goes to the progress tracker first and then
 * to the error tracker.
 */
package com.veldedor.presentation.presenter

import com.veldedor.presentation.util.rx.ActionTracker
import com.veldedor.presentation.util.tracker.error.DomainErrorTracker
import com.veldedor.presentation.util.tracker.error.NetworkErrorViewHolder
import com.veldedor.presentation.util.tracker.progress.ProgressActionTracker
import com.veldedor.presentation.util.tracker.progress.ProgressHolder
import com.veldedor.presentation.view.BaseView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PresenterActionDecorator<V>(presenter: BasePresenter<V>) : ActionTracker<Any>
        where V : BaseView,
              V : ProgressHolder,
              V : NetworkErrorViewHolder {

    private val progressTracker = ProgressActionTracker<V>(presenter)
    private val errorTracker = DomainErrorTracker<V>(presenter)

    private val disposables = CompositeDisposable()

    /**
     * Returns one composite that holds both trackers' subscriptions, so a single dispose cancels
     * both.
     */
    fun subscribe(): Disposable {
        disposables.add(progressTracker.subscribe())
        disposables.add(errorTracker.subscribe())
        return disposables
    }

    fun attach() {
        // Only the progress tracker is attached here; the error tracker has no attach call.
        progressTracker.attach()
    }

    override fun onSubscribe() {
        progressTracker.onSubscribe()
        errorTracker.onSubscribe()
    }

    override fun onError(e: Throwable) {
        progressTracker.onError(e)
        errorTracker.onError(e)
    }

    override fun onNext(value: Any) {
        progressTracker.onNext(value)
        errorTracker.onNext(value)
    }

    override fun onComplete() {
        progressTracker.onComplete()
        errorTracker.onComplete()
    }
}
