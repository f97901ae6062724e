/*
 * Carries the data for a sign-up request. Phone, password, full name, birthday, gender and email
 * must always be given, while avatar and deviceId default to null when omitted.
 */
package com.veldedor.domain.signup.entity

import com.veldedor.domain.signup.entity.user.Avatar
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender

data class SignupTransaction(
    val phone: String,
    val password: String,
    val fullName: String,
    val birthday: Birthday,
    val gender: Gender,
    val email: String,
    val avatar: Avatar? = null,
    val deviceId: String? = null
)
