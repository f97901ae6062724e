/*
 * Declares profile, bonus and offers reads that take a force flag defaulting to false, plus lookup
 * of a single offer by id.
 */
package com.veldedor.domain.profile

import com.veldedor.domain.profile.entity.Bonus
import com.veldedor.domain.profile.entity.Offer
import com.veldedor.domain.profile.entity.Profile

import io.reactivex.Single

interface ProfileUseCase {
    fun profile(force: Boolean = false): Single<Profile>
    fun bonus(force: Boolean = false): Single<Bonus>
    fun offers(force: Boolean = false): Single<List<Offer>>
    fun offer(id: Int): Single<Offer>
}
