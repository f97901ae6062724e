/*
 * Domain contract that delivers the reward list as one RxJava Single.
 */
package com.veldedor.domain.rewards

import com.veldedor.domain.rewards.entity.Reward
import io.reactivex.Single

interface RewardsUseCase {
    fun rewards(): Single<List<Reward>>
}
