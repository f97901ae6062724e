/*
 * Holds one on/off flag for notifications.
 */
package com.veldedor.domain.settings.entity

data class NotificationSettings(val enabled: Boolean)
