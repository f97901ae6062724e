package com.veldedor.service.gateway.rewards

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.RewardsGateway
import com.veldedor.domain.rewards.entity.Reward
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiRewards
import com.veldedor.service.gateway.error.consumeError

import io.reactivex.Single
import io.techery.mappery.Mappery

class RewardsGatewayImpl(private val executor: ApiExecutor,
    private val dispatcher: ErrorDispatcher, private val mappery: Mappery) : RewardsGateway {

    override fun rewards(): Single<List<Reward>> {
        // Mappery receives the action's response, the list of ApiReward, and converts each entry.
        // Failures pass through consumeError with the dispatcher.
        return executor.call(ActionApiRewards(), ActionApiRewards::class.java)
                .map { mappery.convert(it, Reward::class.java) }
                .consumeError(dispatcher)
    }

}
