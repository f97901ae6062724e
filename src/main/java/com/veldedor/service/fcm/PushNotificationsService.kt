/*
 * Receives Firebase Cloud Messaging tokens and messages, turns each message's Urban Airship data
 * fields into one broadcast for this app, and then hands the message to Airship. onMessageReceived
 * reads a style JSON, in-app data, alert and title from the data map. Messages with in-app data
 * become an in-app broadcast. All others become a SimpleNotification, which is stored and
 * broadcast as JSON only while the user's notification setting is enabled.
 */
package com.veldedor.service.fcm

import android.content.Intent
import com.veldedor.domain.core.storage.NotificationSettingsStorage
import com.veldedor.service.fcm.entity.NotificationData
import com.veldedor.service.fcm.entity.SimpleNotification
import com.veldedor.service.storage.NotificationsStorage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.urbanairship.push.fcm.AirshipFirebaseInstanceIdService
import com.urbanairship.push.fcm.AirshipFirebaseMessagingService
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class PushNotificationsService : FirebaseMessagingService() {

    // Each access yields a fresh provider that resolves the instance from the application's Kodein
    private val gson: () -> Gson
        get() = {
            val kodein by closestKodein(applicationContext)
            val result: Gson by kodein.instance()
            result
        }

    /**
     * Resolved the same way as gson, only when invoked, which happens only for a notification that
     * is kept.
     */
    private val notificationsStorage: () -> NotificationsStorage
        get() = {
            val kodein by closestKodein(applicationContext)
            val result: NotificationsStorage by kodein.instance()
            result
        }

    /**
     * Public keys name the broadcast actions and extras that receivers read; private keys name
     * fields in the incoming FCM data map.
     */
    companion object {
        const val IN_APP_INTENT_FILTER = "com.veldedor.client.broadcast.IN_APP_MESSAGE"
        const val IN_APP_DATA_KEY = "in_app_data"
        const val PUSH_INTENT_FILTER = "com.veldedor.client.broadcast.PUSH_NOTIFICATION"
        const val PUSH_DATA_KEY = "push_data"
        const val PUSH_TITLE_KEY = "push_title"
        const val PUSH_ALERT_KEY = "push_alert"

        private const val URBANAIRSHIP_STYLE = "com.urbanairship.style"
        private const val URBANAIRSHIP_IN_APP_KEY = "com.urbanairship.in_app"
        private const val URBANAIRSHIP_ALERT = "com.urbanairship.push.ALERT"
        private const val URBANAIRSHIP_TITLE = "com.urbanairship.title"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token is passed to Airship after the base class handles it.
        AirshipFirebaseInstanceIdService.processTokenRefresh(applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // When the style field is absent, Gson returns null for a null string, so type and
        // bigPicture below become null.
        val notificationData: NotificationData? =
            gson().fromJson(remoteMessage.data.get(URBANAIRSHIP_STYLE), NotificationData::class.java)
        val inAppData: String? = remoteMessage.data.get(URBANAIRSHIP_IN_APP_KEY)
        // Missing alert or title become empty strings, so the in-app branch can test emptiness and
        // SimpleNotification gets non-null text.
        val notificationBody: String = remoteMessage.data.get(URBANAIRSHIP_ALERT) ?: ""
        val notificationTitle: String = remoteMessage.data.get(URBANAIRSHIP_TITLE) ?: ""
        val intent: Intent = Intent()
        // Any message carrying in-app data, even empty, goes out as an in-app broadcast; empty
        // data only leaves out the data extra.
        if (inAppData != null) {
            intent.run {
                action = IN_APP_INTENT_FILTER
                if (inAppData.isNotEmpty()) {
                    putExtra(IN_APP_DATA_KEY, inAppData)
                }
                if (notificationBody.isNotEmpty()) {
                    putExtra(PUSH_ALERT_KEY, notificationBody)
                }
            }
        } else {
            // The settings storage is looked up per message, so the enabled flag is read when each
            // push arrives.
            val kodein by closestKodein(applicationContext)
            val notificationSettingsStorage: NotificationSettingsStorage by kodein.instance()
            SimpleNotification(
                type = notificationData?.type,
                bigPicture = notificationData?.bigPicture,
                title = notificationTitle,
                description = notificationBody)
                .takeIf { notificationSettingsStorage.get().enabled }
                ?.apply {
                    notificationsStorage().save(this)
                    intent.run {
                        action = PUSH_INTENT_FILTER
                        // this@apply is the SimpleNotification, not the Intent that run makes the
                        // receiver.
                        putExtra(PUSH_DATA_KEY, gson().toJson(this@apply))
                    }
                }
        }
        // Kept to this app's receivers, so no other app can read the push contents.
        sendBroadcast(intent.setPackage(packageName))
        // Runs after the broadcast on both branches, on the same thread as this method.
        AirshipFirebaseMessagingService.processMessageSync(applicationContext, remoteMessage)
    }

}
