/*
 * Parcelable home-screen state holding an optional merchant name.
 */
package com.veldedor.merchant.presentation.home.state

import android.os.Parcelable
import com.veldedor.domain.profile.entity.MerchantName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeViewState(
    val merchantName: MerchantName? = null
) : Parcelable {

    /**
     * Empty means no merchant name has been set, which is the default.
     */
    fun empty(): Boolean = merchantName == null


    companion object {
        const val TAG = "HomeViewState"
    }
}
