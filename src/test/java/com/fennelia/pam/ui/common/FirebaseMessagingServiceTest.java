/*
 * Checks that FirebaseMessagingService turns a push message into a notification and picks where a
 * tap on it leads. The message helper builds a RemoteMessage straight from a Bundle with a fixed
 * title and body plus at most one extra entry. tapIntent reads the notification posted under id
 * 18379 from Robolectric's shadow NotificationManager and returns the intent saved in its content
 * PendingIntent. The one test sends three messages in turn to the same service instance, and each
 * check reads whatever notification now sits under that id.
 */
package com.fennelia.pam.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message shows a notification whose tap opens the app, or the message's url. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    /**
     * The shadow of this manager records every notification the service posts, so tapIntent can
     * look one up by id.
     */
    private final NotificationManager notifications = (NotificationManager)
            ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

    private static RemoteMessage message(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New recipes");
        bundle.putString("gcm.n.body", "Five quick dinners");
        // A null key gives a message with notification fields only. Otherwise one data entry such
        // as "url" is added.
        if (key != null) bundle.putString(key, value);
        return new RemoteMessage(bundle);
    }

    private Intent tapIntent() {
        // If nothing was posted under this id, the next line fails instead of returning an intent.
        Notification shown = shadowOf(notifications).getNotification(18379);
        assertEquals("New recipes", shown.extras.getString(Notification.EXTRA_TITLE));
        // This is the Intent the service wrapped in the PendingIntent, so the test can inspect
        // what a tap would start.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void notificationOpensTheAppOrTheUrl() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(message(null, null));
        assertEquals(MainActivity.class.getName(), tapIntent().getComponent().getClassName());

        service.onMessageReceived(message("url", "example.com/sale"));
        Intent tap = tapIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("http://example.com/sale", tap.getDataString());
        assertNull(tap.getComponent());

        // Clearing first means the third check can pass only on a notification this message
        // posted, not on the url one still showing.
        notifications.cancelAll();
        service.onMessageReceived(message("topic", "recipes"));
        assertEquals(MainActivity.class.getName(), tapIntent().getComponent().getClassName());
    }
}
