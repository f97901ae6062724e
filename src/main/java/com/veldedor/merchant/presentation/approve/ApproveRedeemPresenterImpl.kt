/*
 * Drives the redeem approval screen. On attach it shows the redeem from params and listens for
 * approve clicks. Each click requests coarse and fine location permissions. When they are granted,
 * the current location is fetched and passed to the approve call; when they are denied,
 * Location.UNKNOWN is sent instead. The approve result is handed to the view's goInfo. The user
 * and deal ids are parsed from the QR code once and then reused.
 */
package com.veldedor.merchant.presentation.approve

import android.Manifest
import android.text.format.DateUtils
import com.veldedor.core.location.Location
import com.veldedor.core.location.LocationProvider
import com.veldedor.core.qr.QrCodeProcessor
import com.veldedor.domain.redeem.RedeemUseCase
import com.veldedor.domain.redeem.entity.Redeem
import com.veldedor.presentation.presenter.BasePresenterImpl
import com.veldedor.presentation.presenter.PresenterActionDecorator
import com.veldedor.presentation.util.rx.trackAction
import com.veldedor.service.utils.ioToMain
import com.veldedor.service.utils.subscribeTo

class ApproveRedeemPresenterImpl(
    private val params: ApproveParams,
    private val redeemUseCase: RedeemUseCase,
    private val qrCodeProcessor: QrCodeProcessor,
    private val locationProvider: LocationProvider
) : BasePresenterImpl<ApproveRedeemView>(), ApproveRedeemPresenter {

    private val qr by lazy { params.qrCode }
    /**
     * Lazy, so the QR code is first parsed when approve reads it, not at construction.
     */
    private val userId: String by lazy { qrCodeProcessor.userIdFromQr(qr) }
    private val dealId by lazy { qrCodeProcessor.dealIdFromQr(qr) }
    private val actionDecorator = PresenterActionDecorator(this)

    init {
        // Bound to the presenter rather than the view, so the decorator outlives view detaches
        // while both the location and approve streams report through trackAction.
        bindToPresenter { actionDecorator.subscribe() }
    }

    override fun attachView(view: ApproveRedeemView) {
        super.attachView(view)
        runIfViewAttached { view.bindDetails(params.redeem) }
        bindToView { view.approveClick.subscribe { requestLocationPermissions() } }
    }

    private fun approve(latLang: Location) {
        bindToView {
            redeemUseCase.approve(userId, dealId, latLang)
                .ioToMain()
                .trackAction(actionDecorator)
                .subscribeTo { redeem -> runIfViewAttached { it.goInfo(redeem) } }
        }
    }

    private fun requestLocationPermissions() {
        runIfViewAttached {
            bindToView {
                // RxPermissions emits a single Boolean for the pair, true only when both
                // permissions are granted.
                it.permissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onPermission)
            }
        }
    }

    private fun onPermission(granted: Boolean) {
        when (granted) {
            true -> getLocationAndApprove()
            else -> approve(Location.UNKNOWN)
        }
    }

    private fun getLocationAndApprove() {
        bindToView {
            locationProvider.getCurrent()
                .ioToMain()
                .trackAction(actionDecorator)
                .subscribeTo(this::approve)
        }
    }

    /**
     * Relative to now at minute resolution, so an expiry 90 seconds ahead counts as one minute
     * ahead.
     */
    override fun expiresDate(deal: Redeem) = DateUtils
        .getRelativeTimeSpanString(deal.expirationDate.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        .toString()

}
