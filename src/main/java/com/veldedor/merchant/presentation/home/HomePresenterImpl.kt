/*
 * Runs the merchant home screen: when a view attaches, its scan, empty-state and logout streams
 * are wired to actions, and scanned QR contents become a redeem request that leads either to
 * approval or to an error dialog. Requests run through ioToMain and are registered with
 * bindToView, while the action decorator's own subscription is bound to the presenter once, at
 * construction.
 */
package com.veldedor.merchant.presentation.home

import com.veldedor.core.qr.QrCodeProcessor
import com.veldedor.domain.profile.MerchantUseCase
import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.domain.signin.SignoutUseCase
import com.veldedor.merchant.presentation.approve.ApproveParams
import com.veldedor.presentation.presenter.BasePresenterImpl
import com.veldedor.presentation.presenter.PresenterActionDecorator
import com.veldedor.presentation.util.rx.trackAction
import com.veldedor.service.utils.ioToMain

class HomePresenterImpl(
  private val qrCodeProcessor: QrCodeProcessor,
  private val redeemUseCase: RedeemUseCase,
  private val merchantUseCase: MerchantUseCase,
  private val signoutUsecase: SignoutUseCase) :
  BasePresenterImpl<HomeView>(), HomePresenter {

  private val actionDecorator = PresenterActionDecorator(this)

  init {
    bindToPresenter { actionDecorator.subscribe() }
  }

  private fun loadData() {
    bindToView {
      // trackAction hands this request to the shared decorator; a failure is swallowed, so the
      // name simply stays unbound.
      merchantUseCase.appName().trackAction(actionDecorator).ioToMain()
        .subscribe({ appName -> runIfViewAttached { v -> v.bindAppName(appName) } }, {})
    }
  }

  private fun signOut() {
    bindToView {
      // A failed sign-out keeps Home showing.
      signoutUsecase.signout().ioToMain().subscribe({
        runIfViewAttached { it.toSignIn() }
      }, {})
    }
  }

  override fun attachView(view: HomeView) {
    super.attachView(view)

    bindToView { view.scanClick.subscribe { view.startScan() } }
    // Only true emissions trigger loading, so the app name is fetched again each time the view
    // reports an empty state.
    bindToView { view.emptyState.filter { it }.subscribe { loadData() } }
    bindToView { view.logoutClick.subscribe { signOut() } }
  }

  override fun processScan(contents: String) {
    // Both ids come from the same scanned contents, and the raw contents travel on in
    // ApproveParams together with the redeem result.
    val dealId = qrCodeProcessor.dealIdFromQr(contents)
    val userId = qrCodeProcessor.userIdFromQr(contents)
    bindToView {
      redeemUseCase.redeem(userId, dealId).ioToMain()
        .map { ApproveParams(contents, it) }
        .subscribe({ redeem -> runOnceViewAttached { it.navigateToApprove(redeem) } },
          { runOnceViewAttached { view -> view.showDealNotExistDialog() } })
    }
  }

}
