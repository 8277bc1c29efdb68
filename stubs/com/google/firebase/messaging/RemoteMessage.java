// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): a message as the
// service receives it. It is read from the extras of the delivering intent: "from" is the
// sender, "notification.title" and "notification.body" make the notification part (absent when
// neither is there), and every other string extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String EXTRA_FROM = "from";
    static final String EXTRA_TITLE = "notification.title";
    static final String EXTRA_BODY = "notification.body";

    private final String from;
    private final Notification notification;
    private final Map<String, String> data;

    RemoteMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : new Bundle();
        from = bundle.getString(EXTRA_FROM);
        String title = bundle.getString(EXTRA_TITLE);
        String body = bundle.getString(EXTRA_BODY);
        notification = title != null || body != null ? new Notification(title, body) : null;
        Map<String, String> entries = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Data in this stub is every string extra but these three; Firebase also leaves out
            // reserved keys such as collapse_key and message_type, and those starting with google.
            // or gcm.
            if (value instanceof String && !key.equals(EXTRA_FROM) && !key.equals(EXTRA_TITLE)
                    && !key.equals(EXTRA_BODY)) {
                entries.put(key, (String) value);
            }
        }
        data = Collections.unmodifiableMap(entries);
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
