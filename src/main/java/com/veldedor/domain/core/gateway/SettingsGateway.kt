/*
 * Changes the password using the old one, and saves an edited Profile. Both emit Unit.
 */
package com.veldedor.domain.core.gateway

import com.veldedor.domain.profile.entity.Profile

import io.reactivex.Single

interface SettingsGateway {
    fun updatePassword(old: String, newPassword: String): Single<Unit>
    fun update(profile: Profile): Single<Unit>
}
