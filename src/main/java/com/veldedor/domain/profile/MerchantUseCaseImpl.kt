/*
 * Passes both merchant calls straight to the profile gateway, with no caching or storage, so each
 * call goes to the gateway.
 */
package com.veldedor.domain.profile

import com.veldedor.domain.core.gateway.ProfileGateway
import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.domain.profile.entity.Profile

import io.reactivex.Single

class MerchantUseCaseImpl(private val profileGateway: ProfileGateway) : MerchantUseCase {
    override fun appName(): Single<MerchantName> = profileGateway.appName()
    override fun profile(): Single<Profile> = profileGateway.profile()
}
