/*
 * Loads the profile, app name, bonus and offer list, each as its own Single, so callers can
 * request them separately.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.profile.entity.Bonus
import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.domain.profile.entity.Offer
import com.veldedor.domain.profile.entity.Profile

import io.reactivex.Single

interface ProfileGateway {
    fun profile(): Single<Profile>
    fun appName(): Single<MerchantName>
    fun bonus(): Single<Bonus>
    fun offers(): Single<List<Offer>>
}
