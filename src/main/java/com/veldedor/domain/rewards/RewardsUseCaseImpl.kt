/*
 * Fulfils the rewards contract by returning the gateway's Single directly, with no filtering,
 * mapping or caching.
 */
package com.veldedor.domain.rewards

import com.veldedor.domain.core.gateway.RewardsGateway
import com.veldedor.domain.rewards.entity.Reward
import io.reactivex.Single

class RewardsUseCaseImpl(private val rewardsGateway: RewardsGateway): RewardsUseCase {
    override fun rewards(): Single<List<Reward>> = rewardsGateway.rewards()
}
