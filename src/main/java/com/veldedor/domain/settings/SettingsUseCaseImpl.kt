/*
 * Serves settings from the locally stored profile. Gender, email and birthday edits copy the
 * stored profile, send it to the gateway and save it locally on success. Password changes go only
 * to the gateway, and avatar changes are saved locally without a gateway call.
 */
package com.veldedor.domain.settings

import com.veldedor.domain.core.gateway.SettingsGateway
import com.veldedor.domain.core.storage.ProfileStorage
import com.veldedor.domain.profile.entity.Profile
import com.veldedor.domain.settings.entity.UserSettings
import com.veldedor.domain.signup.entity.user.Birthday
import com.veldedor.domain.signup.entity.user.Gender

import io.reactivex.Single

class SettingsUseCaseImpl(
    private val gateway: SettingsGateway,
    private val storage: ProfileStorage
) : SettingsUseCase {
    override fun getSettings() = settings()
    /**
     * storage.get() runs when this method is called, not on subscription, so the copy reflects the
     * profile at call time.
     */
    override fun gender(gender: Gender) = update(storage.get().copy(gender = gender))
    override fun email(email: String) = update(storage.get().copy(email = email))
    override fun birthday(birthday: Birthday) = update(storage.get().copy(birthday = birthday))

    override fun password(currentPassword: String, newPassword: String) =
        gateway.updatePassword(currentPassword, newPassword)

    // Saves the profile locally only after the remote update succeeded
    private fun update(profile: Profile) =
        gateway.update(profile).doOnSuccess { storage.save(profile) }

    private fun asSettings(profile: Profile) = UserSettings(
        name = profile.name,
        avatar = profile.avatar,
        gender = profile.gender,
        birthday = profile.birthday,
        email = profile.email
    )

    /**
     * fromCallable delays the storage read until subscription, so each subscriber sees the profile
     * as it is stored at that moment.
     */
    private fun settings() = Single.fromCallable { storage.get() }
        .map { asSettings(it) }

    override fun updateAvatar(avatarUrl: String) {
        val updatedProfile = storage.get().copy(avatar = avatarUrl)
        storage.save(updatedProfile)
    }
}
