/*
 * Holds the token that identifies a signed-in session.
 */
package com.veldedor.domain.launch.entity

data class Session(
  val token: String
)
