// Stand-in for the Urban Airship SDK (com.urbanairship.iam): keeps whether in-app messaging is
// enabled; no message is shown.
package com.urbanairship.iam;

public class InAppMessagingManager {

    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
