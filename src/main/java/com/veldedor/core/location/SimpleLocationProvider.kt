/*
 * Turns the reactive library's last known location into a Single of the app's own Location type.
 * The result falls back to UNKNOWN, so subscribers never receive an error.
 */
package com.veldedor.core.location

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.Single
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

class SimpleLocationProvider(private val rxLocation: ReactiveLocationProvider) :
    LocationProvider {

    /**
     * single(UNKNOWN) emits UNKNOWN when there is no last location. onErrorReturnItem turns any
     * error into UNKNOWN, including the error single raises on more than one emission.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrent(): Single<Location> =
        rxLocation
            .lastKnownLocation
            .domain()
            .single(Location.UNKNOWN)
            .onErrorReturnItem(Location.UNKNOWN)

    private fun Observable<android.location.Location>.domain(): Observable<Location> =
        map { Location(it.latitude, it.longitude) }
}
