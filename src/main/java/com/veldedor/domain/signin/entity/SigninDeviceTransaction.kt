/*
 * Sign-in input for device verification, where the device id and code may be absent.
 */
package com.veldedor.domain.signin.entity

data class SigninDeviceTransaction(    val token: String,     val phone: String,     val password: String,     val deviceId: String? = null,     val code: String? = null)
