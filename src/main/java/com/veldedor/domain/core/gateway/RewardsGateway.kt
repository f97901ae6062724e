/*
 * Loads the list of rewards as one asynchronous Single.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.rewards.entity.Reward

import io.reactivex.Single

interface RewardsGateway {
    fun rewards(): Single<List<Reward>>
}
