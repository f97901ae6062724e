/*
 * Persists one SimpleNotification as Gson JSON in a private SharedPreferences file whose name and
 * key are defined in SimpleInboxStorage.kt; get returns null when the key is absent, and clear
 * empties the whole file.
 */
package com.veldedor.service.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.veldedor.service.fcm.entity.SimpleNotification
import com.google.gson.Gson

class NotificationsStorageImpl(app: Application, private val gson: Gson) : NotificationsStorage {
  private val preferences: SharedPreferences =
    app.applicationContext.getSharedPreferences(NOTIFICATION_STORAGE_NAME, Context.MODE_PRIVATE)


  override fun save(item: SimpleNotification?) {
    // apply writes to disk asynchronously, yet a following get already sees the new value.
    preferences.edit()
      .putString(NOTIFICATION_KEY, gson.toJson(item))
      .apply()
  }

  override fun get(): SimpleNotification? {
    val json = preferences.getString(NOTIFICATION_KEY, null)
    return if (json != null) {
      gson.fromJson(json, SimpleNotification::class.java)
    } else null
  }

  override fun clear() {
    preferences.edit().clear().apply()
  }

  override fun isEmpty(): Boolean {
    return !preferences.contains(NOTIFICATION_KEY)
  }


}
