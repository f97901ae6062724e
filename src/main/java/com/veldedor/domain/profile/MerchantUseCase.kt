/*
 * Declares access to the merchant name and profile, each delivered as one Single.
 */
package com.veldedor.domain.profile

import com.veldedor.domain.profile.entity.MerchantName
import com.veldedor.domain.profile.entity.Profile

import io.reactivex.Single

interface MerchantUseCase {
    fun appName(): Single<MerchantName>
    fun profile(): Single<Profile>
}
