/*
 * Turns errors from tracked actions into view messages: onError pushes each throwable into a
 * subject, and the stream returned by subscribe handles it on the main scheduler. A PublishSubject
 * keeps no history, so errors raised before subscribe is called are lost.
 */
package com.veldedor.presentation.util.tracker.error

import com.veldedor.core.error.NetworkException
import com.veldedor.core.error.ServerException
import com.veldedor.core.error.SystemError
import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.util.rx.ActionTracker
import com.veldedor.presentation.util.rx.MAIN_SCHEDULER
import com.veldedor.presentation.view.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class DomainErrorTracker<V>(private val presenter: BasePresenter<V>) : ActionTracker<Any>
    where V : BaseView, V : NetworkErrorViewHolder {

    private val eventSubject = PublishSubject.create<Throwable>()

    fun subscribe(): Disposable {
        return eventSubject
            .observeOn(MAIN_SCHEDULER)
            .subscribe { e ->
                when (e) {
                    is NetworkException -> presenter.runOnceViewAttached { it.showNetworkError() }
                    is ServerException -> presenter.runOnceViewAttached { it.showServerError(e) }
                    is SystemError -> presenter.runOnceViewAttached { it.showSystemError() }
                }
            }
    }

    override fun onSubscribe() {}

    override fun onNext(value: Any) {}

    override fun onError(e: Throwable) {
        eventSubject.onNext(e)
    }

    override fun onComplete() {}
}
