/*
 * Shared preference file name and key used by NotificationsStorageImpl.
 */
package com.veldedor.service.storage

internal const val NOTIFICATION_KEY = "notifications"
internal const val NOTIFICATION_STORAGE_NAME = "notifications_storage"
