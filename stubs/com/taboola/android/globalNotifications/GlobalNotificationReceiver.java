// Stand-in for the Taboola SDK (not served): passes every widget's ad events to one listener,
// from registerReceiver until unregisterReceiver.
package com.taboola.android.globalNotifications;

import android.content.Context;

import com.taboola.android.TaboolaWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalNotificationReceiver {

    /**
     * Only taboolaDidReceiveAd and taboolaDidFailAd are ever called in this stub; the SDK also
     * reports resizes and item clicks.
     */
    public interface OnGlobalNotificationsListener {
        void taboolaDidReceiveAd(TaboolaWidget widget);

        void taboolaViewResized(TaboolaWidget widget, int height);

        void taboolaItemDidClick(TaboolaWidget widget);

        void taboolaDidFailAd(TaboolaWidget widget, String reason);
    }

    private static final List<GlobalNotificationReceiver> registered = new CopyOnWriteArrayList<>();

    private OnGlobalNotificationsListener listener;

    public void registerNotificationsListener(OnGlobalNotificationsListener listener) {
        this.listener = listener;
    }

    public void unregisterNotificationsListener() {
        this.listener = null;
    }

    public void registerReceiver(Context context) {
        registered.add(this);
    }

    public void unregisterReceiver(Context context) {
        registered.remove(this);
    }

    /** Where a widget reports an event; not a member of the SDK's API. */
    public static void notifyReceived(TaboolaWidget widget) {
        for (GlobalNotificationReceiver receiver : registered) {
            if (receiver.listener != null) {
                receiver.listener.taboolaDidReceiveAd(widget);
            }
        }
    }

    /** Where a widget reports a failure; not a member of the SDK's API. */
    public static void notifyFailed(TaboolaWidget widget, String reason) {
        for (GlobalNotificationReceiver receiver : registered) {
            if (receiver.listener != null) {
                receiver.listener.taboolaDidFailAd(widget, reason);
            }
        }
    }
}
