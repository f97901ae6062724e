/*
 * Persists NotificationSettings as Gson JSON in its own private SharedPreferences file and never
 * reports a missing value: get falls back to a lazily built default and writes it back, so later
 * reads and isEmpty see it as stored.
 */
package com.veldedor.service.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.veldedor.domain.core.storage.NotificationSettingsStorage
import com.veldedor.domain.settings.entity.NotificationSettings
import com.google.gson.Gson

private const val NOTIFICATIONS_KEY = "notifications_settings"
private const val NOTIFICATIONS_STORAGE_NAME = "notifications_settings_storage"

class SimpleNotificationSettingsStorage(app: Application, private val gson: Gson) : NotificationSettingsStorage {
  private val default by lazy { NotificationSettings(true) }
  private val preferences: SharedPreferences =
    app.applicationContext.getSharedPreferences(NOTIFICATIONS_STORAGE_NAME, Context.MODE_PRIVATE)

  override fun save(item: NotificationSettings) {
    preferences.edit()
      .putString(NOTIFICATIONS_KEY, gson.toJson(item))
      .apply()
  }

  override fun get(): NotificationSettings {
    val json = preferences.getString(NOTIFICATIONS_KEY, null)
    val notifications = if (json != null) {
      gson.fromJson(json, NotificationSettings::class.java)
    } else null
    // On an empty file the default is saved and then returned, so isEmpty turns false after the
    // first get even if save was never called.
    if (notifications == null) save(default)
    return notifications ?: default
  }

  override fun clear() {
    preferences.edit().clear().apply()
  }

  override fun isEmpty(): Boolean {
    return !preferences.contains(NOTIFICATIONS_KEY)
  }


}
