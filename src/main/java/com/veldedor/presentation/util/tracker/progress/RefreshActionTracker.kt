package com.veldedor.presentation.util.tracker.progress

import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.util.rx.ActionTracker
import com.veldedor.presentation.util.rx.MAIN_SCHEDULER
import com.veldedor.presentation.view.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows refresh while any tracked action runs. Subscribing counts up, and an error or completion
 * counts down.
 */
class RefreshActionTracker<V>(private val presenter: BasePresenter<V>) :
    ActionTracker<Any> where V : BaseView, V : RefreshHolder {

    private val counter = AtomicInteger()
    private val eventSubject = PublishSubject.create<Unit>()

    /**
     * Events sent before this subscription are dropped, because the subject does not replay.
     */
    fun subscribe(): Disposable = eventSubject
        .observeOn(MAIN_SCHEDULER)
        .subscribe { handleProgressState() }

    private fun handleProgressState() {
        if (counter.get() == 0) {
            presenter.runIfViewAttached {
                it.refresh(false)
            }
        } else {
            presenter.runIfViewAttached { it.refresh(true) }
        }
    }

    fun attach() {
        eventSubject.onNext(Unit)
    }

    override fun onSubscribe() = increment()

    override fun onError(e: Throwable) = decrement()

    override fun onNext(value: Any) {}

    override fun onComplete() = decrement()

    private fun increment() {
        counter.incrementAndGet()
        eventSubject.onNext(Unit)
    }

    private fun decrement() {
        // Clamped at zero, so surplus end events cannot make the count negative; the lock keeps
        // two threads from both passing the check.
        synchronized(counter) {
            if (counter.get() > 0) {
                counter.decrementAndGet()
            }
        }

        eventSubject.onNext(Unit)
    }


}
