/*
 * Serves profile, bonus and offers from local storages, and goes to the gateway when force is true
 * or when the stored read fails. Gateway results pass through private loaders that save them to
 * the matching storage on success, so later non-forced reads can be served from storage. Offers
 * are also run through the post-processor before saving, so storage holds the processed list.
 */
package com.veldedor.domain.profile

import com.veldedor.domain.core.gateway.ProfileGateway
import com.veldedor.domain.core.storage.BonusStorage
import com.veldedor.domain.core.storage.OffersStorage
import com.veldedor.domain.core.storage.ProfileStorage
import com.veldedor.domain.core.storage.base.single
import com.veldedor.domain.profile.entity.Bonus
import com.veldedor.domain.profile.entity.Offer
import com.veldedor.domain.profile.entity.Profile
import com.veldedor.domain.profile.utils.OffersPostProcessor

import io.reactivex.Single

class ProfileUseCaseImpl(private val profileGateway: ProfileGateway,
                         private val profileStorage: ProfileStorage,
                         private val bonusStorage: BonusStorage,
                         private val offersStorage: OffersStorage,
                         private val offersProcessor: OffersPostProcessor) : ProfileUseCase {

    override fun profile(force: Boolean): Single<Profile> {
        return if (force) {
            profile()
        } else {
            profileStorage.single()
                    .onErrorResumeNext({ profile() })
        }
    }

    override fun bonus(force: Boolean): Single<Bonus> {
        return if (force) {
            bonus()
        } else {
            bonusStorage.single()
                    .onErrorResumeNext({ bonus() })
        }
    }

    override fun offers(force: Boolean): Single<List<Offer>> {
        return if (force) {
            offers()
        } else {
            offersStorage.single()
                    .onErrorResumeNext({ offers() })
        }
    }

    /**
     * first throws NoSuchElementException inside map when no offer has the id, so the Single
     * errors; a failed stored read loads from the gateway, but a stored list lacking the id is not
     * refreshed.
     */
    override fun offer(id: Int): Single<Offer> {
        return offersStorage.single()
                .onErrorResumeNext({ offers() })
                .map { it.first { it.id == id } }
    }

    private fun profile(): Single<Profile> = profileGateway.profile().doOnSuccess(profileStorage::save)
    private fun bonus(): Single<Bonus> = profileGateway.bonus().doOnSuccess(bonusStorage::save)
    private fun offers(): Single<List<Offer>> = profileGateway.offers()
            .flatMap { offersProcessor.process(it) }
            .doOnSuccess(offersStorage::save)
}
