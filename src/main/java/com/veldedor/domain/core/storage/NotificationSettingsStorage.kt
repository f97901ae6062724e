/*
 * Storage contract holding one NotificationSettings value that can be saved, read or cleared.
 */
package com.veldedor.domain.core.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.domain.settings.entity.NotificationSettings

interface NotificationSettingsStorage : SimpleStorage<NotificationSettings>
