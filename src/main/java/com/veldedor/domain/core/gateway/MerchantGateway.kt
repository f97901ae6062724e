/*
 * Loads the merchant's Profile as a single asynchronous value.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.profile.entity.Profile

import io.reactivex.Single

interface MerchantGateway {
    fun profile(): Single<Profile>
}
