/*
 * Delegates route lookup straight to the locations gateway without changing its inputs or result.
 */
package com.veldedor.domain.locations

import android.content.pm.PackageManager

import com.veldedor.domain.core.gateway.LocationsGateway
import com.veldedor.domain.locations.entity.Route
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single

class LocationsUseCaseImpl(
  private val locationsGateway: LocationsGateway
) : LocationsUseCase {

  /**
   * Any NameNotFoundException from the gateway reaches the caller unchanged, as the interface
   * declares.
   */
  @Throws(PackageManager.NameNotFoundException::class)
  override fun destinations(origin: LatLng, destination: LatLng): Single<Route> =
    locationsGateway.destinations(origin, destination)

}
