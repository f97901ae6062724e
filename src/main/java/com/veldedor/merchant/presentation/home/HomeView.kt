/*
 * Contract for the home screen: the presenter subscribes to its three event streams on attach and
 * calls back to scan, navigate, show a dialog, bind the name or sign in.
 */
package com.veldedor.merchant.presentation.home

import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.merchant.presentation.approve.ApproveParams
import com.veldedor.presentation.view.BaseView
import io.reactivex.Observable

interface HomeView : BaseView {
  val scanClick: Observable<Unit>

  /**
   * The presenter ignores false values and loads data only on true.
   */
  val emptyState: Observable<Boolean>

  val logoutClick: Observable<Unit>

  fun startScan()

  fun navigateToApprove(approveParams: ApproveParams)

  fun showDealNotExistDialog()

  fun bindAppName(title: MerchantName)

  fun toSignIn()
}
