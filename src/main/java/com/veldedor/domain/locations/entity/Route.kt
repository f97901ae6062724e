/*
 * Holds a path's endpoints together with the ordered points drawn between them.
 */
package com.veldedor.domain.locations.entity

import com.google.android.gms.maps.model.LatLng

data class Route(
  val origin: LatLng,
  val destination: LatLng,
  val points: List<LatLng>
)
