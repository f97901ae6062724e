/*
 * Keeps the session token in a private SharedPreferences file as its raw string rather than JSON,
 * and builds a new SessionToken from it on each get.
 */
package com.veldedor.service.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.veldedor.domain.core.storage.TokenStorage
import com.veldedor.domain.core.storage.base.StorageItemNotFound
import com.veldedor.domain.signup.entity.SessionToken

private const val JWT_KEY = "jwt"
private const val JWT_STORAGE_NAME = "jwt_storage"

class SimpleTokenStorage(app: Application) : TokenStorage {
  private val preferences: SharedPreferences =
    app.applicationContext.getSharedPreferences(JWT_STORAGE_NAME, Context.MODE_PRIVATE)

  override fun save(item: SessionToken) {
    preferences.edit().putString(JWT_KEY, item.token).apply()
  }

  override fun get(): SessionToken {
    val jwtString = preferences.getString(JWT_KEY, null)
    // Throws StorageItemNotFound when the key is missing; otherwise the stored string is wrapped
    // in a fresh SessionToken.
    return SessionToken(jwtString ?: throw StorageItemNotFound())
  }

  override fun clear() {
    // Clears the whole jwt_storage file, which holds only this key.
    preferences.edit().clear().apply()
  }

  override fun isEmpty(): Boolean {
    return !preferences.contains(JWT_KEY)
  }


}
