/*
 * Sign-in result states, of which AuthResponse subclasses use SIGNED, FORCE_CH_PASSWORD and MFA.
 */
package com.veldedor.domain.signin.entity

enum class SigninState {    SIGNED,
    FAIL,    FORCE_CH_PASSWORD,
    MFA, UNKNOWN}
