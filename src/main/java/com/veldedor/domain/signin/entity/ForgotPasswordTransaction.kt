/*
 * Holds only the login for a forgotten-password request.
 */
package com.veldedor.domain.signin.entity

data class ForgotPasswordTransaction(val login: String)
