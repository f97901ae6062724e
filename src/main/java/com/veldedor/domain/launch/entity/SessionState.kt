/*
 * Marks whether the user is currently signed in or signed out.
 */
package com.veldedor.domain.launch.entity

enum class SessionState {
  LOGGED_IN,
  LOGGED_OUT
}
