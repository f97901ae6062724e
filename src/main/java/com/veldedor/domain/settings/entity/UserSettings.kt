/*
 * Settings view of a profile; only the name is required, and the other fields default to null.
 */
package com.veldedor.domain.settings.entity

import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender

data class UserSettings(
    val name: String,
    val avatar: String? = null,
    val gender: Gender? = null,
    val birthday: Birthday? = null,
    val email: String? = null
)
