/*
 * Describes a single offer at a location, with its expiry date and remaining flag.
 */
package com.veldedor.domain.locations.entity

import java.util.Date

data class PointOffer(
  val id: Int,
  val title: String,
  val expDate: Date,
  val image: String?,
  val remaining: Boolean
)
