// Stand-in for the Urban Airship SDK (com.urbanairship.push.fcm): the FCM token is not sent
// anywhere; each refresh is counted, and the context handed over kept, for tests to read.
package com.urbanairship.push.fcm;

import android.content.Context;

public class AirshipFirebaseInstanceIdService {

    public static volatile int tokenRefreshCount;

    public static volatile Context lastContext;

    public static synchronized void processTokenRefresh(Context context) {
        lastContext = context;
        tokenRefreshCount++;
    }
}
