/*
 * Holds a session token string as its own type.
 */
package com.veldedor.domain.signup.entity

data class SessionToken(val token: String)
