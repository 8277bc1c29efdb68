/*
 * Turns each incoming Firebase message that has a notification part into a PushPayload, records an
 * analytics event for it, and posts a system notification when the user has push enabled. Messages
 * without a notification part are logged and dropped before any tracking. The posted notification
 * opens the splash screen, carrying the payload's link as intent data when there is one.
 * Dismissing it sends a broadcast to NotificationBroadcastReceiver with the type label. On Android
 * O and later the channel is created on first use.
 */
package net.telvanor.news.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;

import com.cellit.cellitnews.ktvl.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core.SettingsHelper;

import logging.Logger;

import java.util.Map;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.splash.SplashActivity;

public class SinclairFirebaseMessagingService extends FirebaseMessagingService {
    private static final String LOG_TAG = SinclairFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The setting is read up front but only checked after the analytics event, so pushes to
        // users with notifications off are still counted.
        boolean enabled = SettingsHelper.isPushEnabled(getApplicationContext());

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        if(notification == null) {
            Logger.debug(LOG_TAG, "Notifcation from : " + remoteMessage.getFrom() + ", but was null");
            return;
        }

        PushPayload payload = new PushPayload();
        payload.setTitle(notification.getTitle());
        payload.setBody(notification.getBody());

        Map<String, String> data = remoteMessage.getData();
        // Data fields are optional: with no "type" key the payload keeps type 0, which reports as
        // "Story", and a missing "url" leaves the link null.
        if(!( data == null || data.isEmpty())) {
            if(data.containsKey("type")) {
                payload.setType(Integer.parseInt(data.get("type")));
            }
            payload.setUrl(data.get("url"));
        }

        // Every received push is tracked, even when notifications are turned off.
        sendAnalyticsEvent(payload);

        if(enabled) {
            Logger.debug(LOG_TAG, "Notification From: " + remoteMessage.getFrom());
            showNotification(payload);
        }
        else {
            Logger.debug(LOG_TAG, "Notifcation from : " + remoteMessage.getFrom() + ", but not shown");
        }
    }

    private void sendAnalyticsEvent(PushPayload payload){
        NewsApplication.getAnalytics(getApplicationContext()).trackEvent("Push", "received", payload.getTypeName());
    }

    private void showNotification(PushPayload payload) {
        Intent intent = new Intent(this, SplashActivity.class);

        // Only a non-empty link is attached, and an extra flag then marks the launch as coming
        // from a push.
        if(!TextUtils.isEmpty(payload.getUrl())) {
            intent.setData(Uri.parse(payload.getUrl()));
            intent.putExtra("extra_from_push_notification", true);
        }

        // Request code 0 is shared by every notification, and FLAG_ONE_SHOT lets this intent be
        // sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Setting the app theme first lets the accent attribute resolve in the service's context;
        // if it does not resolve, the notification is left uncoloured.
        setTheme(R.style.AppTheme);
        TypedValue typedValue = new TypedValue();
        boolean foundColor = getTheme().resolveAttribute(R.attr.appAccent, typedValue, true);
        int accentColor = typedValue.data;

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = "com.cellit.cellitnews.ktvl";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getBody())
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setDeleteIntent(createDeleteIntent(payload))
                .setContentIntent(pendingIntent);

        if(foundColor) {
            notificationBuilder.setColor(accentColor);
        }
        else{
            Logger.debug(LOG_TAG, "Unable to find Accent Color from Current Theme");
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; the channel is created once, under the same ID
        // the builder above already names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The fixed ID 0 means a new push replaces the notification still showing from the
        // previous one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Request code 0 with FLAG_CANCEL_CURRENT cancels the previous delete intent and replaces it,
     * so the broadcast carries the latest payload's type label.
     */
    private PendingIntent createDeleteIntent(PushPayload payload) {
        Intent deleteIntent = new Intent(getApplicationContext(), NotificationBroadcastReceiver.class);
        deleteIntent.putExtra("type", payload.getTypeName());
        deleteIntent.setAction(getApplication().getString(R.string.notification_cancel));
        return PendingIntent.getBroadcast(getApplicationContext(), 0, deleteIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
