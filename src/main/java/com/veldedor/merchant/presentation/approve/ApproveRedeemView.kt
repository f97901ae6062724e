/*
 * Screen contract for approving a redeem: it shows the redeem details, emits approve clicks,
 * supplies RxPermissions for location requests, and opens info with the approve result.
 */
package com.veldedor.merchant.presentation.approve

import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.presentation.view.BaseView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

interface ApproveRedeemView : BaseView {

    fun bindDetails(details: Redeem)

    fun goInfo(redeem: ApproveRedeem)

    val approveClick: Observable<Unit>

    val permissions: RxPermissions
}
