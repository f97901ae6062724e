/*
 * A session token plus flags for a pending password change and device verification.
 */
package com.veldedor.domain.signin.entity

data class UserSession(
    val token: String,
    val shouldChangePassword: Boolean,
    val shouldVerifyDevice: Boolean
)
