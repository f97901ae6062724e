/*
 * Shows the merchant home screen: a toolbar titled with the merchant name, an employee greeting, a
 * history card, a scan card and a logout menu item. Scan and logout clicks and the empty-state
 * check go to the presenter as observables, while history clicks go straight to the navigator. The
 * presenter answers through bindAppName, navigateToApprove, showDealNotExistDialog and toSignIn. A
 * QR-only capture activity does the scanning, and any non-empty result is passed to processScan.
 * The merchant name is kept in a parcelable HomeViewState, which is saved and restored with the
 * instance state and applied again on each attach.
 */
package com.veldedor.merchant.presentation.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.veldedor.core.scan.Config
import com.veldedor.core.scan.IntentIntegratorWrapper
import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.approve.ApproveParams
import com.veldedor.merchant.presentation.base.BaseMerchantController
import com.veldedor.merchant.presentation.home.state.HomeViewState
import com.veldedor.merchant.presentation.scan.CaptureActivityScan
import com.veldedor.presentation.controller.common.context
import com.veldedor.presentation.controller.common.view
import com.veldedor.presentation.controller.common.viewMaker
import com.veldedor.presentation.extensions.clearAndInflate
import com.veldedor.presentation.util.extension.gone
import com.veldedor.presentation.util.extension.visible
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class HomeController : BaseMerchantController<HomeView, HomePresenter>(), HomeView {

    /**
     * Keeps the last bound merchant name so it can be shown again after the view is rebuilt. It is
     * replaced through copy and never changed in place.
     */
    private var state: HomeViewState = HomeViewState()

    private val navigator: HomeNavigator by instance()

    override val controllerPresenter: HomePresenter by instance()

    override val viewFactory: (LayoutInflater, ViewGroup) -> View by viewMaker(R.layout.controller_home)

    override val controllerModule: Kodein.Module = HomeModule()

    override val logoutClick: PublishSubject<Unit> = PublishSubject.create()

    /**
     * fromCallable defers reading state until subscription, so each subscriber sees the state as
     * it is when it subscribes.
     */
    override val emptyState: Observable<Boolean>
        get() = Observable.fromCallable { state }.map { it.empty() }

    /**
     * Looks the card up on every access, so it only works while containerView exists.
     */
    override val scanClick: Observable<Unit>
        get() = containerView.findViewById<CardView>(R.id.scan).clicks()

    override fun startScan() {
        // Throws if the controller is not attached to an activity.
        val currentActivity = requireNotNull(activity)
        // Limits decoding to QR codes. The prompt is null when the view is already gone.
        val config = Config(
                currentActivity,
                arrayOf("QR_CODE"),
                CaptureActivityScan::class.java,
                prompt = view?.context?.getString(R.string.home_scan_prompt)
        )
        // The request code the ZXing integrator recognises when parsing the result
        startActivityForResult(IntentIntegratorWrapper.withConfig(config), IntentIntegrator.REQUEST_CODE)
    }

    @SuppressLint("CheckResult")
    override fun onAttach(view: View) {
        super.onAttach(view)
        // The menu must be inflated before the logout item is looked up further down, or that
        // lookup would not find the item.
        containerView.findViewById<Toolbar>(R.id.toolbar)
                .clearAndInflate(R.menu.home_menu)

        containerView.findViewById<CardView>(R.id.history)
                .clicks().bind()
                .subscribe {
                    navigator.toHistory(router)
                }

        containerView.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.logout).clicks().bind()
                .subscribe {
                    logoutClick.onNext(Unit)
                }

        // Applies a name that was restored or bound earlier, because the views are built fresh on
        // each attach.
        if (!state.empty()) {
            applyState(state = state)
        }
    }

    override fun toSignIn() {
        navigator.toSignIn(router)
    }

    private fun applyState(state: HomeViewState) {
        state.merchantName?.let { attachMerchantName(it) }
    }

    private fun attachMerchantName(name: MerchantName) {

        containerView.findViewById<Toolbar>(R.id.toolbar).title = name.merchantName

        val tvEmploeeName = containerView.findViewById<TextView>(R.id.tvEmploeeName)

        // Hides the greeting when the employee name is empty, although its text is still set
        // below.
        if (name.employeeName.isEmpty()) {
            tvEmploeeName.gone()
        } else {
            tvEmploeeName.visible()
        }

        containerView.findViewById<TextView>(R.id.tvEmploeeName).text = context().getString(R.string.home_hi_merchant_name, name.employeeName)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegratorWrapper.parseActivityResult(requestCode, resultCode, data)
        // Only non-empty contents go to the presenter. A null result, a cancelled scan with null
        // contents, or an empty string is ignored.
        if (result?.contents?.isNotEmpty() ?: false) {
            controllerPresenter.processScan(result?.contents!!)
        }
    }

    override fun navigateToApprove(approveParams: ApproveParams) {
        navigator.toApproveDeal(router, approveParams)
    }

    override fun bindAppName(title: MerchantName) {
        // Stores the name in state before showing it, so a later reattach or save can bring it
        // back.
        state = state.copy(title)
        applyState(state = state)
    }

    override fun showDealNotExistDialog() {
        Snackbar.make(view(), context().getString(R.string.home_wrong_qr_code_message), Snackbar.LENGTH_SHORT).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(HomeViewState.TAG, state)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to an empty state when the key is missing, so onAttach then skips applyState.
        state = savedInstanceState.getParcelable(HomeViewState.TAG) ?: HomeViewState()
    }
}
