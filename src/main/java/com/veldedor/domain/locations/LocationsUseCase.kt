/*
 * Declares route lookup between two map coordinates, which may fail with a missing-package error.
 */
package com.veldedor.domain.locations

import android.content.pm.PackageManager

import com.veldedor.domain.locations.entity.Route
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single

interface LocationsUseCase {

  /**
   * Declared so Java callers know the lookup can throw NameNotFoundException.
   */
  @Throws(PackageManager.NameNotFoundException::class)
  fun destinations(origin: LatLng,
                   destination: LatLng): Single<Route>

}
