/*
 * Holds a user's display and contact details; avatar, gender, birthday and email may be null.
 */
package com.veldedor.domain.profile.entity

import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender

data class Profile(
    val avatar: String?,
    val name: String,
    val phone: String,
    val gender: Gender?,
    val birthday: Birthday?,
    val email: String?,
    val uid: String
)
