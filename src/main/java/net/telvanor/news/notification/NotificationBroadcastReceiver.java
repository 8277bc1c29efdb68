/*
 * Handles a broadcast by comparing its action with the app's notification_cancel string resource
 * and, on a match, logging it and sending an analytics event with "Push", "dismissed" and the
 * intent's "type" extra.
 */
package net.telvanor.news.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cellit.cellitnews.ktvl.R;

import logging.Logger;

import net.telvanor.news.NewsApplication;

/**
 * Receives the delete intent of a push notification, sent when the user dismisses it, and tracks
 * the dismissal with the push type name the intent carries.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = NotificationBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the resource string is null-safe when the intent has no action; any
        // other action is ignored.
        if (context.getString(R.string.notification_cancel).equals(intent.getAction())) {
            Logger.debug(LOG_TAG, "Notification dismissed");
            // A missing "type" extra passes null as the last argument.
            NewsApplication.getAnalytics(context).trackEvent("Push", "dismissed", intent.getStringExtra("type"));
        }
    }
}
