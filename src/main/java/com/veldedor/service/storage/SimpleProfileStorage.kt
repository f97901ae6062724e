/*
 * Persists one Profile as Gson JSON under a single key in a private SharedPreferences file; unlike
 * the notification settings storage there is no default, so get throws StorageItemNotFound when
 * nothing was saved.
 */
package com.veldedor.service.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.veldedor.domain.core.storage.ProfileStorage
import com.veldedor.domain.core.storage.base.StorageItemNotFound
import com.veldedor.domain.profile.entity.Profile
import com.google.gson.Gson

private const val PROFILE_KEY = "profile"
private const val PROFILE_STORAGE_NAME = "profile_storage"

class SimpleProfileStorage(app: Application, private val gson: Gson) : ProfileStorage {
  private val preferences: SharedPreferences =
    app.applicationContext.getSharedPreferences(PROFILE_STORAGE_NAME, Context.MODE_PRIVATE)

  override fun save(item: Profile) {
    preferences.edit()
      .putString(PROFILE_KEY, gson.toJson(item))
      .apply()
  }

  override fun get(): Profile {
    val json = preferences.getString(PROFILE_KEY, null)
    // The elvis covers both a missing key and a null result from fromJson, so callers receive
    // either a Profile or the exception.
    return json?.let {
      gson.fromJson(json, Profile::class.java)
    } ?: throw StorageItemNotFound()
  }

  override fun clear() {
    preferences.edit().clear().apply()
  }

  override fun isEmpty(): Boolean {
    return !preferences.contains(PROFILE_KEY)
  }

}
