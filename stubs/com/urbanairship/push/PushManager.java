// Stand-in for the Urban Airship SDK (com.urbanairship.push): keeps whether the user enabled
// push notifications; nothing is sent or received.
package com.urbanairship.push;

public class PushManager {

    private volatile boolean userNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
