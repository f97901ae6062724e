/*
 * Holds a birth date as year, month and day integers, each defaulting to zero.
 */
package com.veldedor.domain.signup.entity.user

data class Birthday(
    val year: Int = 0,
    val month: Int = 0,
    val dayOfMonth: Int = 0
)
