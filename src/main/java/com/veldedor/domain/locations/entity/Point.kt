/*
 * Describes a merchant location on the map, with its offers and an optional distance.
 */
package com.veldedor.domain.locations.entity

data class Point(
  val id: Int,
  val merchantName: String,
  val offers: List<PointOffer>,
  val lat: Double,
  val lng: Double,
  val image: String?,
  val distance: Int? = null
)
