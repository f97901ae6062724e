/*
 * Sign-in outcomes as a closed hierarchy, where every subclass carries the transaction and only
 * Signed also carries a token.
 */
package com.veldedor.domain.signin.entity

import com.veldedor.domain.signup.entity.SigninForceTransaction

/**
 * Each subclass passes its fixed state up through this constructor.
 */
sealed class AuthResponse(val signinState: SigninState) {
    data class Signed(val authTransaction: SigninForceTransaction, val token: String): AuthResponse(SigninState.SIGNED)
    data class ForcePassword(val authTransaction: SigninForceTransaction): AuthResponse(SigninState.FORCE_CH_PASSWORD)
    data class Mfa(val authTransaction: SigninForceTransaction): AuthResponse(SigninState.MFA)
}
