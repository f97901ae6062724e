/*
 * Login credentials, with the merchant id defaulting to zero and the device id to null.
 */
package com.veldedor.domain.signin.entity

data class SigninTransaction(
    val login:String,
    val password: String,
    val merchantId: Int = 0,
    val deviceId: String? = null
)
