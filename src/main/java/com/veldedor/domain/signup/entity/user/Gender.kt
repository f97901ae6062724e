/*
 * Lists the three gender values a user record can carry, including UNKNOWN.
 */
package com.veldedor.domain.signup.entity.user

enum class Gender {
    MALE, FEMALE, UNKNOWN
}
