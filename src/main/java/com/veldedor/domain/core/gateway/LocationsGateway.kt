/*
 * Asks for a Route between two map coordinates. Implementations may throw
 * PackageManager.NameNotFoundException.
 */
package com.veldedor.domain.core.gateway

import android.content.pm.PackageManager

import com.veldedor.domain.locations.entity.Route
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single

interface LocationsGateway {
    @Throws(PackageManager.NameNotFoundException::class)
    fun destinations(origin: LatLng, destination: LatLng): Single<Route>
}
