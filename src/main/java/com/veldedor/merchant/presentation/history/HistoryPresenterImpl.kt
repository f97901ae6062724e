/*
 * Drives the merchant redeem history screen. States that the view requests through its store
 * become presenter states, and pages are fetched through the use case when needed. Every state
 * pushed into the state subject is delivered to the view on the main thread. All subscriptions are
 * created in attachView, so nothing flows until a view is attached. Each request is tracked by the
 * action decorator, and its response is converted to AppHistoryResponse before the callback runs.
 */
package com.veldedor.merchant.presentation.history

import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.merchant.presentation.history.model.AppHistoryResponse
import com.veldedor.merchant.presentation.history.state.HistoryState
import com.veldedor.merchant.presentation.history.state.Idle
import com.veldedor.merchant.presentation.history.state.Loaded
import com.veldedor.merchant.presentation.history.state.Loading
import com.veldedor.presentation.presenter.BasePresenterImpl
import com.veldedor.presentation.presenter.PresenterActionDecorator
import com.veldedor.presentation.util.rx.trackAction
import com.veldedor.service.utils.ioToMain
import com.veldedor.service.utils.subscribeTo
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.techery.mappery.Mappery

class HistoryPresenterImpl(
    val redeemUseCase: RedeemUseCase,
    private val converter: Mappery
) : BasePresenterImpl<HistoryView>(), HistoryPresenter {

    /**
     * Wraps this presenter for trackAction in history; its own subscription is bound in
     * attachView.
     */
    private val actionDecorator = PresenterActionDecorator<HistoryView>(this)
    /**
     * Holds no latest value, so a state emitted before the subscription below exists never reaches
     * the view.
     */
    internal val state: PublishSubject<HistoryState> = PublishSubject.create()

    override fun attachView(view: HistoryView) {
        super.attachView(view)

        bindToView {
            state
                .ioToMain()
                .subscribeTo { state ->
                    runIfViewAttached {
                        it.state(state)
                    }
                }
        }

        // Turns each state requested by the view into the next presenter state, loading pages as needed
        bindToView {
            view.store.subscribe {
                when (it) {
                    is Idle -> {
                        // Idle fetches with no intermediate Loading state; for page 2 the result
                        // is Loaded with that page's items only, page 2, and getHasMore(2).
                        history(redeemUseCase, it.page) { _, history ->
                            state.onNext(Loaded(history.items, it.page, history.getHasMore(it.page)))
                        }
                    }
                    is Loading -> {
                        // Emits Loading with the history already held before the request for
                        // it.page is sent.
                        state.onNext(Loading(it.history, it.page))
                        history(redeemUseCase, it.page) { _, history ->
                            state.onNext(Loaded(history.items, it.page, history.getHasMore(it.page)))
                        }
                    }
                    is Loaded -> {
                        state.onNext(Loaded(it.items, it.currentPage, it.hasMore))
                    }
                }
            }
        }

        bindToView { actionDecorator.subscribe() }
    }

    /**
     * Fetches one page (1 when omitted) and calls bind only while a view is attached.
     */
    fun history(
        redeemUseCase: RedeemUseCase,
        page: Int = 1,
        bind: (HistoryView, AppHistoryResponse) -> Unit
    ): Disposable = redeemUseCase.historyMerchant(page)
        .ioToMain()
        .trackAction(actionDecorator)
        .map { converter.convert(it, AppHistoryResponse::class.java) }
        .subscribeTo { response ->
            runIfViewAttached {
                bind(it, response)
            }
        }

}
