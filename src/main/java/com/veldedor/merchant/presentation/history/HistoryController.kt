/*
 * Shows a paged history list. On attach it emits Idle into store when nothing is shown yet, and
 * state() renders each HistoryState that arrives. Each Loaded appends its items to dataSource,
 * which LastAdapter observes, plus a footer when hasMore is set; the adapter is created on the
 * first Loaded. Tapping the footer emits Loading for the next page, and a Loading state removes
 * the footer until the next Loaded arrives.
 */
package com.veldedor.merchant.presentation.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldedor.merchant.R
import com.veldedor.merchant.databinding.ItemHistoryFooterBinding
import com.veldedor.merchant.presentation.base.BaseMerchantController
import com.veldedor.merchant.presentation.history.model.AppHistory
import com.veldedor.merchant.presentation.history.model.AppHistoryFooter
import com.veldedor.merchant.presentation.history.state.HistoryState
import com.veldedor.merchant.presentation.history.state.Idle
import com.veldedor.merchant.presentation.history.state.Loaded
import com.veldedor.merchant.presentation.history.state.Loading
import com.veldedor.presentation.BR
import com.veldedor.presentation.controller.common.context
import com.veldedor.presentation.controller.common.viewMaker
import com.veldedor.presentation.util.list.ListItem
import com.veldedor.presentation.util.list.WrappedObservableList
import com.veldedor.presentation.view.list.VerticalDecoration
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.controller_history.view.*
import org.kodein.di.generic.instance

class HistoryController : BaseMerchantController<HistoryView, HistoryPresenter>(), HistoryView {

    private val dataSource = WrappedObservableList()

    // The latest Loaded state; the footer bound with it asks for the page after its page.
    private var loaded: HistoryState = Idle

    /**
     * fromCallable reads dataSource.isEmpty() on each subscription, not once at construction.
     */
    override val empty: Observable<Boolean> = Observable.fromCallable { dataSource.isEmpty() }

    override val controllerPresenter: HistoryPresenter by instance()

    override val viewFactory: (LayoutInflater, ViewGroup) -> View by viewMaker(R.layout.controller_history)

    override val controllerModule = HistoryModule()

    /**
     * Carries the states this view emits: Idle on first attach and Loading from the footer button.
     */
    override val store = PublishSubject.create<HistoryState>()

    override fun onAttach(view: View) {
        super.onAttach(view)
        bindUI()
    }

    private fun bindUI() {
        // This guard keeps repeated attaches from stacking a second spacing decoration.
        if (containerView.listHistory.itemDecorationCount == 0) {
            containerView.listHistory.addItemDecoration(VerticalDecoration.create(context(), R.dimen.history_item_space))
        }

        // Reattaching after a load keeps the rows already shown and asks for nothing.
        if (dataSource.isEmpty()) {
            store.onNext(Idle)
        }
    }


    // Appends the "load more" footer only while further pages are available
    private fun withFooter(state: Loaded): List<ListItem> {
        return if (state.hasMore) {
            state.items + AppHistoryFooter
        } else {
            historyOnly(state.items)
        }
    }


    private fun bindHistory(items: List<ListItem>, state: HistoryState) {

        loaded = state
        dataSource.addAll(items)
        // Counts only AppHistory rows, so 10 history items plus a footer show a count of 10.
        containerView.tvRedeemCount.text = context().getString(R.string.history_redeems_count, historyOnly(dataSource).size)

        // The adapter is built once; later additions reach the list through dataSource.
        if (containerView.listHistory.adapter == null) {
            LastAdapter(dataSource, BR.item)
                .map<AppHistory>(R.layout.item_history)
                .map<AppHistoryFooter, ItemHistoryFooterBinding>(R.layout.item_history_footer) {
                    // onBind reads the field at bind time, so the footer uses the latest Loaded
                    // page.
                    onBind { attachListener(it, loaded) }
                }
                .into(containerView.listHistory)
        }
    }

    fun attachListener(holder: Holder<ItemHistoryFooterBinding>, state: HistoryState) {
        holder.binding.btnNext
            .setOnClickListener {
                // From page 2 this emits currentPage 3, carrying the shown history rows without
                // the footer.
                store.onNext(Loading(items = historyOnly(dataSource), currentPage = state.page + 1))
            }
    }

    override fun state(state: HistoryState) {
        when (state) {
            is Idle -> {
            }

            is Loading -> {
                // The footer stays hidden until the next Loaded re-adds it when hasMore is set.
                dataSource.remove(AppHistoryFooter)
            }
            is Loaded -> bindHistory(withFooter(state), state)
        }

    }

}
