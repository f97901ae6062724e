/*
 * Hides the input whenever a tracked action starts: onSubscribe pushes a signal into a subject,
 * and the stream returned by subscribe calls hideInput through runIfViewAttached on the main
 * scheduler. Items, errors and completion are ignored, and signals sent before subscribe are lost.
 */
package com.veldedor.presentation.util.tracker.keyboard

import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.util.rx.ActionTracker
import com.veldedor.presentation.util.rx.MAIN_SCHEDULER
import com.veldedor.presentation.view.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class InputActionTracker<V>(private val presenter: BasePresenter<V>) : ActionTracker<Any>
    where V : BaseView, V : InputViewHolder {

    private val eventSubject = PublishSubject.create<Unit>()

    fun subscribe(): Disposable {
        return eventSubject
            .observeOn(MAIN_SCHEDULER)
            .subscribe { presenter.runIfViewAttached { it.hideInput() } }
    }

    override fun onSubscribe() {
        eventSubject.onNext(Unit)
    }

    override fun onNext(value: Any) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
