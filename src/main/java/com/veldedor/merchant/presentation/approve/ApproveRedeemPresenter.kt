/*
 * Presenter contract for ApproveRedeemView that adds one method turning a Redeem into a String.
 */
package com.veldedor.merchant.presentation.approve

import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.presentation.presenter.BasePresenter

interface ApproveRedeemPresenter : BasePresenter<ApproveRedeemView> {
    fun expiresDate(deal: Redeem): String
}
