/*
 * Single-slot storage contract for a nullable SimpleNotification.
 */
package com.veldedor.service.storage

import com.veldedor.domain.core.storage.base.SimpleStorage
import com.veldedor.service.fcm.entity.SimpleNotification

interface NotificationsStorage : SimpleStorage<SimpleNotification?>
