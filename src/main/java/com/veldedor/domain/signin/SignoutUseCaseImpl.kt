/*
 * Signs out by clearing the token, profile and notification settings storages in that order.
 * fromAction holds the work back until subscription. If one clear throws, the remaining clears are
 * skipped and the Completable errors.
 */
package com.veldedor.domain.signin

import com.veldedor.domain.core.storage.NotificationSettingsStorage
import com.veldedor.domain.core.storage.ProfileStorage
import com.veldedor.domain.core.storage.TokenStorage

import io.reactivex.Completable

internal class SignoutUseCaseImpl(private val tokenStorage: TokenStorage, private val profileStorage: ProfileStorage, private val settingsStorage: NotificationSettingsStorage) : SignoutUseCase {

    override fun signout(): Completable =  Completable.fromAction {  tokenStorage.clear(); profileStorage.clear(); settingsStorage.clear() }
}
