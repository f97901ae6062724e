// Stand-in for the Urban Airship SDK (com.urbanairship): the push service is not rebuilt; this
// keeps the flags the app sets after UAirship.takeOff, so tests can read them.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.iam.InAppMessagingManager;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static volatile UAirship shared;

    private final Application application;
    private final PushManager pushManager = new PushManager();
    private final InAppMessagingManager inAppMessagingManager = new InAppMessagingManager();

    private UAirship(Application application) {
        this.application = application;
    }

    /**
     * Makes shared() available. A later takeOff replaces the instance with a fresh one, flags
     * back at their defaults.
     */
    public static void takeOff(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("UAirship: takeOff needs an application");
        }
        shared = new UAirship(application);
    }

    /**
     * Throws IllegalStateException before takeOff.
     */
    public static UAirship shared() {
        UAirship airship = shared;
        if (airship == null) {
            throw new IllegalStateException("UAirship: takeOff must be called before shared()");
        }
        return airship;
    }

    public Application getApplication() {
        return application;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public InAppMessagingManager getInAppMessagingManager() {
        return inAppMessagingManager;
    }
}
