/*
 * Card that inflates its layout when built and shows two redeem counts from a DealInfo: those of
 * the offer against its limit and those of the user against theirs. Each assignment to dealInfo
 * redraws the text at once.
 */
package com.veldedor.merchant.presentation.approve.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.veldedor.domain.deals.entity.DealInfo
import com.veldedor.merchant.R
import kotlinx.android.synthetic.main.view_deal_info.view.*

class DealInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    var dealInfo: DealInfo? = null
        set(value) {
            field = value
            // Rebinding in the setter keeps the labels in step with the last value assigned, with
            // no separate refresh call.
            bindInfo()
        }

    init {
        inflate(context, R.layout.view_deal_info, this)
        radius = context.resources.getDimensionPixelSize(R.dimen.card_corner_default).toFloat()
    }

    private fun bindInfo() {
        // A null value leaves both labels showing whatever they last held.
        dealInfo?.let { item ->
            tvDealsTotal.text = String.format(
                context.getString(R.string.deal_info_deals_format),
                item.offerRedeems, item.offerLimit
            )

            tvByUserTotal.text = String.format(
                context.getString(R.string.deal_info_user_format),
                item.userRedeems, item.userLimit
            )
        }
    }

}
