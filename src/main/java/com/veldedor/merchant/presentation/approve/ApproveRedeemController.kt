/*
 * Shows a redeem to a merchant for approval and exposes the approve clicks, a permissions helper
 * and navigation to the info screen through ApproveRedeemView. Arguments travel as a Bundle
 * holding ApproveParams under the class's qualified name: newInstance writes them, and the params
 * getter reads them back. The same params seed the Kodein module that supplies the presenter and
 * navigator. bindDetails fills the layout from a Redeem, toggles the not-available message and
 * approve button, and shifts the deal-info block depending on whether an image exists.
 */
package com.veldedor.merchant.presentation.approve

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.veldedor.domain.deals.entity.DealInfo
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.domain.redeem.entity.approvable
import com.veldedor.domain.redeem.entity.offerExhausted
import com.veldedor.domain.redeem.entity.userExhausted
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.base.BaseMerchantController
import com.veldedor.merchant.presentation.info.InfoParams
import com.veldedor.presentation.controller.common.context
import com.veldedor.presentation.controller.common.resources
import com.veldedor.presentation.controller.common.viewMaker
import com.veldedor.presentation.extensions.image
import com.veldedor.presentation.util.extension.gone
import com.veldedor.presentation.util.extension.visible
import com.jakewharton.rxbinding3.view.clicks
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import kotlin.Unit
import kotlinx.android.synthetic.main.controller_approve_deal.view.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 *
 * ApproveRedeemController class.
 *
 * @see [BaseMerchantController]
 * @see [ApproveRedeemView]
 */
class ApproveRedeemController(args: Bundle) :
        BaseMerchantController<ApproveRedeemView, ApproveRedeemPresenter>(args), ApproveRedeemView {

    private val navigator: ApproveDealNavigator by instance()

    override val controllerPresenter: ApproveRedeemPresenter by instance()

    override val viewFactory by viewMaker(R.layout.controller_approve_deal)

    /**
     * Evaluated during construction, so a Bundle without ApproveParams fails here through the
     * non-null assertion in params.
     */
    override val controllerModule: Kodein.Module = ApproveRedeemModule(params)

    companion object {

        /**
         * Creates a new instance of [ApproveRedeemController] for Redeem
         *
         * @param params [ApproveParams]
         */
        fun newInstance(params: ApproveParams): ApproveRedeemController {
            // This key must match the one the params getter reads, or construction fails.
            val args = Bundle().apply { putParcelable(ApproveParams::class.qualifiedName, params) }
            return ApproveRedeemController(args)
        }
    }

    /**
     * Each read builds a new click observable from the current view's button.
     */
    override val approveClick: Observable<Unit>
        get() = containerView.btnApprove.clicks()

    /**
     * Needs the controller attached to a FragmentActivity, since activity is cast directly; a new
     * instance is created on every read.
     */
    override val permissions: RxPermissions
        get() = RxPermissions(activity as FragmentActivity)

    override fun bindDetails(details: Redeem) {
        containerView.toolbar.title = details.name
        containerView.ivLogoDeal.image(details.image)
        containerView.tvDealTitle.text = details.name
        containerView.tvDealDescription.text = details.description
        // The date comes from the presenter, and the whole formatted sentence is lowercased,
        // template text included.
        containerView.tvExpires.text = context().getString(R.string.deal_expires_in,
                controllerPresenter.expiresDate(details)).toLowerCase()
        setTopPaddingInfo(details)
        // Either exhaustion flag shows the message; its wording is picked separately in
        // prepareMessageText.
        if (details.userExhausted || details.offerExhausted) containerView.tvApproveNotAvailable.visible()
        else containerView.tvApproveNotAvailable.gone()
        // Button visibility depends only on approvable, not on the exhaustion checks above.
        if (details.approvable) containerView.btnApprove.visible()
        else containerView.btnApprove.gone()
        prepareMessageText(details)

        // Argument order is offer limit, offer redeems, user limit, user redeems.
        containerView.vDealInfo.dealInfo = DealInfo(details.offerLimit, details.offerRedeems,
                details.userLimit, details.userRedeems)
    }

    private fun prepareMessageText(details: Redeem) {
        // Offer exhaustion is checked first, so a redeem exhausted both ways shows
        // approve_not_available; with neither flag the hidden text is emptied.
        containerView.tvApproveNotAvailable.text = when {
            details.offerExhausted -> context().getString(R.string.approve_not_available)
            details.userExhausted -> context().getString(R.string.approve_not_available_user)
            else -> ""
        }
    }

    private fun setTopPaddingInfo(redeem: Redeem) {
        // Both a null and an empty image string count as no image.
        val hasImage = !redeem.image.isNullOrEmpty()
        // Assumes vDealInfo sits in a RelativeLayout; the margin is changed in place on the
        // existing layout params.
        val params = containerView.vDealInfo.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = if (hasImage) resources().getDimensionPixelSize(R.dimen.approve_deal_info_padding_top)
        else resources().getDimensionPixelSize(R.dimen.approve_deal_info_padding_default)
        if (hasImage) containerView.ivLogoDeal.visible() else containerView.ivLogoDeal.gone()
    }

    /**
     * The name comes from this controller's own ApproveParams, not from the ApproveRedeem
     * argument.
     */
    override fun goInfo(redeem: ApproveRedeem) = navigator.goInfo(router, InfoParams(params.redeem.name, redeem))

    /**
     * Read from args on every access rather than cached.
     */
    private val params get() = args.getParcelable<ApproveParams>(ApproveParams::class.qualifiedName)!!
}
