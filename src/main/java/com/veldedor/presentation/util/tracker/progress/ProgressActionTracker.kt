package com.veldedor.presentation.util.tracker.progress

import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.util.rx.ActionTracker
import com.veldedor.presentation.util.rx.MAIN_SCHEDULER
import com.veldedor.presentation.view.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

class ProgressActionTracker<V>(private val presenter: BasePresenter<V>) : ActionTracker<Any>
    where V : BaseView, V : ProgressHolder {

    /**
     * Started actions not yet ended; progress shows while above zero.
     */
    private val counter = AtomicInteger()
    private val eventSubject = PublishSubject.create<Unit>()

    fun subscribe(): Disposable {
        return eventSubject
            .observeOn(MAIN_SCHEDULER)
            .subscribe({ handleProgressState() })
    }

    /**
     * Reads the count at delivery time, so queued events all show the latest state.
     */
    private fun handleProgressState() {
        if (counter.get() == 0) {
            presenter.runIfViewAttached { it.hideProgress() }
        } else {
            presenter.runIfViewAttached { it.showProgress() }
        }
    }

    /**
     * Re-sends the current state without changing the count.
     */
    fun attach() {
        eventSubject.onNext(Unit)
    }

    override fun onSubscribe() {
        increment()
    }

    override fun onError(e: Throwable) {
        decrement()
    }

    /**
     * An item does not end the action: its completion or error does.
     */
    override fun onNext(value: Any) {}

    override fun onComplete() {
        decrement()
    }

    private fun increment() {
        counter.incrementAndGet()
        eventSubject.onNext(Unit)
    }

    private fun decrement() {
        // Held at zero, so surplus end events cannot make the count negative; the lock keeps two
        // threads from both passing the check.
        synchronized(counter) { if (counter.get() > 0) counter.decrementAndGet() }
        eventSubject.onNext(Unit)
    }
}
