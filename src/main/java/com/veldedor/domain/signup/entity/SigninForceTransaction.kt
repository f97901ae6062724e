/*
 * Carries sign-in data where only login is required and every other field has a default.
 */
package com.veldedor.domain.signup.entity

data class SigninForceTransaction(
    val login: String,
    val password: String = "",
    val token: String = "",
    val merchantId: Int = 0,
    val validationCode: String = "0",
    val deviceId: String? = ""
)
