/*
 * Pairs a latitude and a longitude, both stored as whole numbers.
 */
package com.veldedor.domain.locations.entity

data class GeoLocation(
  val lat: Long,
  val lng: Long
)
