/*
 * Hands a push message to the messaging service the same way Firebase delivers one: an intent with
 * the MESSAGING_EVENT action and the message fields as string extras. It then inspects the
 * notification manager's shadow. Exactly one notification must be posted, with the given title.
 * Its content intent must open the splash screen with the story URL as data and the flag that
 * marks the start as coming from a push.
 */
package net.telvanor.news.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import net.telvanor.news.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message delivered to the messaging service is shown as a notification that opens the story. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void deliveredMessagePostsNotificationThatOpensTheStory() {
        Context context = RuntimeEnvironment.getApplication();
        // Title and body use the notification.* extra keys. The url and type extras are plain data
        // fields, so the service, not the system, builds the notification.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/ktvl")
                .putExtra("notification.title", "Breaking")
                .putExtra("notification.body", "Storm warning issued")
                .putExtra("type", "0")
                .putExtra("url", "https://news.example/news/local/storm-warning");

        // create() followed by startCommand(0, 1) runs onCreate and then onStartCommand with no
        // flags and start id 1, which hands the intent to the service.
        Robolectric.buildService(SinclairFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the message was neither dropped nor posted twice.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Breaking", notification.extras.getString(Notification.EXTRA_TITLE));
        // The shadow of the content PendingIntent gives back the Intent it wraps, so the tap
        // target can be checked without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra of the message becomes the data URI of the intent that opens the splash
        // screen.
        assertEquals("https://news.example/news/local/storm-warning", opened.getDataString());
        assertTrue(opened.getBooleanExtra("extra_from_push_notification", false));
    }
}
