/*
 * Applies one flag to both Urban Airship user notifications and in-app messaging, so they switch
 * together.
 */
package com.veldedor.core.pushes

import com.urbanairship.UAirship

class SimplePushTrigger : PushTrigger {

    override fun enable(isEnabled: Boolean) {
        UAirship.shared().pushManager.setUserNotificationsEnabled(isEnabled)
        UAirship.shared().inAppMessagingManager.isEnabled = isEnabled
    }
}
