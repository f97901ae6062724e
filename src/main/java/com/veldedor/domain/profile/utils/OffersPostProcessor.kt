/*
 * Asynchronously transforms a list of offers, emitting the resulting list once.
 */
package com.veldedor.domain.profile.utils

import com.veldedor.domain.profile.entity.Offer

import io.reactivex.Single

/**
 * Post processor for offers
 */
interface OffersPostProcessor {
    fun process(offers: List<Offer>): Single<List<Offer>>
}
