package com.veldedor.domain.profile.utils

import com.veldedor.core.location.Location
import com.veldedor.core.location.LocationProvider
import com.veldedor.core.location.isUnknown
import com.veldedor.domain.profile.entity.Offer

import io.reactivex.Single

/**
 * Sets each offer's distance, in whole metres, from the current location. Without a location fix
 * the offers pass through unchanged, so their distance stays null.
 */
class SimpleOffersPostProcessor(private val locationProvider: LocationProvider) : OffersPostProcessor {

    override fun process(offers: List<Offer>): Single<List<Offer>> =
        locationProvider.getCurrent()
            .map { location ->
                if (location.isUnknown()) offers
                else offers.map { it.copy(distance = location.distanceTo(it)) }
            }

    private fun Location.distanceTo(offer: Offer): Int {
        val results = FloatArray(1)
        android.location.Location.distanceBetween(latitude, longitude, offer.latitude, offer.longitude, results)
        return Math.round(results[0])
    }
}
