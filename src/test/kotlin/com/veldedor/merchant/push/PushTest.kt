/*
 * Exercises PushNotificationsService as the platform creates it: a message is built from data
 * pairs and delivered to a freshly set-up service. Its effects are read from the notifications
 * storage, from the application's sent broadcasts and from Airship's record of the messages it
 * processed. Styled messages are stored and broadcast only within the app, and in-app messages go
 * out on their own action. Turning notifications off stops both storing and broadcasting, while
 * Airship still receives the message. The PushTrigger switch is checked against both Airship
 * flags.
 */
package com.veldedor.merchant.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.urbanairship.UAirship
import com.urbanairship.push.fcm.AirshipFirebaseInstanceIdService
import com.urbanairship.push.fcm.AirshipFirebaseMessagingService
import com.veldedor.core.pushes.PushTrigger
import com.veldedor.domain.core.storage.NotificationSettingsStorage
import com.veldedor.domain.settings.entity.NotificationSettings
import com.veldedor.merchant.AppTestSupport
import com.veldedor.service.fcm.PushNotificationsService
import com.veldedor.service.fcm.entity.SimpleNotification
import com.veldedor.service.storage.NotificationsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * FCM messages through the service as the host creates it, and the push on/off switch.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTestSupport() {

    private fun receive(vararg data: Pair<String, String>): RemoteMessage {
        val message = RemoteMessage.Builder("to").setData(mapOf(*data)).build()
        // Robolectric.setupService runs the service's onCreate before the message is delivered.
        Robolectric.setupService(PushNotificationsService::class.java).onMessageReceived(message)
        // The message is returned so tests can look for it among the messages Airship processed.
        return message
    }

    private fun broadcasts(action: String) =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.filter { it.action == action }

    @Test
    fun styledMessageIsSavedAndBroadcast() {
        // Reading the count first keeps the check independent of earlier refreshes; a new token
        // must be passed on to Airship's instance id service exactly once.
        val refreshes = AirshipFirebaseInstanceIdService.tokenRefreshCount
        Robolectric.setupService(PushNotificationsService::class.java).onNewToken("fcm-token-1")
        assertEquals(refreshes + 1, AirshipFirebaseInstanceIdService.tokenRefreshCount)

        val message = receive(
            "com.urbanairship.style" to """{"type":"big_picture","big_picture":"http://images.example/sale.png"}""",
            "com.urbanairship.title" to "Weekend sale",
            "com.urbanairship.push.ALERT" to "Half price on all croissants"
        )
        // The style JSON's type and picture, the title and the alert become the four fields of the
        // stored notification.
        val expected = SimpleNotification("big_picture", "http://images.example/sale.png", "Weekend sale", "Half price on all croissants")
        assertEquals(expected, graph<NotificationsStorage>().get())
        val broadcast = broadcasts(PushNotificationsService.PUSH_INTENT_FILTER).single()
        // Only this app's receivers get the push contents.
        assertEquals(RuntimeEnvironment.getApplication().packageName, broadcast.`package`)
        val json = broadcast.getStringExtra(PushNotificationsService.PUSH_DATA_KEY)
        // The broadcast carries the notification as JSON, and parsing it back with Gson must give
        // the stored value.
        assertEquals(expected, Gson().fromJson(json, SimpleNotification::class.java))
        // Besides the app's own handling, the message still reaches Airship's service.
        assertTrue(message in AirshipFirebaseMessagingService.processedMessages)
    }

    @Test
    fun pushTriggerSwitchesBothAirshipFlags() {
        val trigger = graph<PushTrigger>()
        val airship = UAirship.shared()
        // enable sets user notifications and in-app messaging together: true turns both on, and
        // false turns both off.
        trigger.enable(true)
        assertTrue(airship.pushManager.userNotificationsEnabled && airship.inAppMessagingManager.isEnabled)
        trigger.enable(false)
        assertFalse(airship.pushManager.userNotificationsEnabled || airship.inAppMessagingManager.isEnabled)
    }

    @Test
    fun inAppMessageAndDisabledNotifications() {
        val inApp = """{"display":{"alert":"Hello"},"actions":{},"expiry":"2030-01-01T00:00:00"}"""
        // A message with an in-app payload is broadcast on the in-app action with the raw payload
        // and the alert text.
        receive("com.urbanairship.in_app" to inApp, "com.urbanairship.push.ALERT" to "Hello")
        val intent = broadcasts(PushNotificationsService.IN_APP_INTENT_FILTER).single()
        assertEquals(inApp, intent.getStringExtra(PushNotificationsService.IN_APP_DATA_KEY))
        assertEquals("Hello", intent.getStringExtra(PushNotificationsService.PUSH_ALERT_KEY))

        // Saving NotificationSettings(false) turns notifications off for the message that follows.
        graph<NotificationSettingsStorage>().save(NotificationSettings(false))
        val message = receive("com.urbanairship.title" to "Weekend sale", "com.urbanairship.push.ALERT" to "Half price")
        // With notifications off nothing is stored.
        assertTrue(graph<NotificationsStorage>().isEmpty())
        // No push broadcast is sent; since the list covers the whole test, this also shows that
        // the in-app message sent nothing on the push action.
        assertTrue(broadcasts(PushNotificationsService.PUSH_INTENT_FILTER).isEmpty())
        // Airship still processes the message while notifications are off.
        assertTrue(message in AirshipFirebaseMessagingService.processedMessages)
    }
}
