// Stand-in for the Urban Airship SDK (com.urbanairship.push.fcm): FCM messages are not shown
// as notifications; each one handed over is appended to processedMessages for tests to read.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipFirebaseMessagingService {

    public static final List<RemoteMessage> processedMessages = new CopyOnWriteArrayList<>();

    /**
     * A null message is ignored.
     */
    public static void processMessageSync(Context context, RemoteMessage message) {
        if (message != null) {
            processedMessages.add(message);
        }
    }
}
