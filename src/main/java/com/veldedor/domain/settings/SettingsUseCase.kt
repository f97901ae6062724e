/*
 * Contract for reading user settings and changing the gender, password, email, birthday and
 * avatar; every change except the avatar returns a Single that signals completion.
 */
package com.veldedor.domain.settings

import com.veldedor.domain.settings.entity.UserSettings
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender

import io.reactivex.Single

interface SettingsUseCase {
    fun getSettings(): Single<UserSettings>
    fun gender(gender: Gender): Single<Unit>
    fun password(currentPassword: String, newPassword: String): Single<Unit>
    fun email(email: String): Single<Unit>
    fun birthday(birthday: Birthday): Single<Unit>
    fun updateAvatar(avatarUrl: String)
}
