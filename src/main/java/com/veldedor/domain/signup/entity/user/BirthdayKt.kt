/*
 * Treats a birthday as empty when year, month and day are all zero, matching the constructor
 * defaults.
 */
@file:JvmName("BirthdayKt")

package com.veldedor.domain.signup.entity.user

fun Birthday.empty() = year == 0 && month == 0 && dayOfMonth == 0
