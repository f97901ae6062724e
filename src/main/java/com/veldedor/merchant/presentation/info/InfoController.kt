/*
 * Shows the details of an approved redeem. The controller reads InfoParams from its argument
 * bundle, gets its presenter and navigator through Kodein using InfoModule, and fills the info
 * layout each time it attaches. The text comes from the params' redeem name and the ApproveRedeem
 * user fields. The home button passes the router to the navigator.
 */
package com.veldedor.merchant.presentation.info

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.veldedor.domain.redeem.entity.ApproveRedeem
import com.veldedor.merchant.R
import com.veldedor.merchant.presentation.base.BaseMerchantController
import com.veldedor.presentation.controller.common.context
import com.veldedor.presentation.controller.common.viewMaker
import com.veldedor.presentation.extensions.circleImage
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import org.kodein.di.generic.instance

class InfoController(args: Bundle) :
    BaseMerchantController<InfoView, InfoPresenter>(args), InfoView {

    /**
     * The params are stored under the params class's qualified name. A missing entry fails here,
     * because the bundle result is assigned to a non-null type.
     */
    private val params: InfoParams = this.args.getParcelable(InfoParams::class.qualifiedName)

    private val navigator: InfoNavigator by instance()

    override val controllerPresenter: InfoPresenter by instance()

    override val viewFactory by viewMaker(R.layout.controller_info)

    override val controllerModule = InfoModule()

    private val redeem: ApproveRedeem
        get() = params.redeem

    override fun onAttach(view: View) {
        super.onAttach(view)
        // This runs on every attach, so the click subscription and the texts are set again each
        // time.
        bindUI()
    }

    @SuppressLint("CheckResult")
    private fun bindUI() {

        val btnHome = containerView.findViewById<MaterialButton>(R.id.btnHome)
        // Each click hands the router to the navigator to go home.
        btnHome.clicks().bind().subscribe {
            navigator.goHome(router)
        }

        containerView.findViewById<Toolbar>(R.id.toolbar).title = params.redeemName

        containerView.findViewById<TextView>(R.id.tvMessage).text =
            context().getString(R.string.info_message,params.redeemName)
        // Remaining redeems out of the user's limit
        containerView.findViewById<TextView>(R.id.tvRemainingCount).text =
            context().getString(
                R.string.info_redeem_remaining_count,
                redeem.userLimit - redeem.userRedeems, redeem.userLimit
            )

        containerView.findViewById<ImageView>(R.id.ivUser).circleImage(redeem.userImage)

        containerView.findViewById<TextView>(R.id.tvUser).text = redeem.userName


    }

}
