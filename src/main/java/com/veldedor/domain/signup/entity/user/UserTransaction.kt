/*
 * Accumulates user sign-up fields. Only the phone is required; every other field is nullable and
 * defaults to null, so the record can be filled in step by step.
 */
package com.veldedor.domain.signup.entity.user

data class UserTransaction(
    val phone: String,
    val password: String? = null,
    val name: String? = null,
    val birthday: Birthday? = null,
    val gender: Gender? = null,
    val email: String? = null,
    val avatar: Avatar? = null
)
