/*
 * Sends Google Analytics screen views and events through the one tracker given to the constructor.
 * sendScreenView stores the screen name on the tracker before sending its hit. It also keeps the
 * name in a field, which the event methods read only for their debug logs.
 */
package analytics.tracking;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import logging.Logger;

public class GoogleAnalyticsSender implements AnalyticsSender{
    private static final String TAG = GoogleAnalyticsSender.class.getSimpleName();

    /**
     * Starts empty, so events logged before any screen view show a blank screen name.
     */
    private String screenName = "";
    private final Tracker tracker;

    public GoogleAnalyticsSender(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void sendEvent(String category, String action) {
        Logger.debug(TAG, "Send Event Screen: " + screenName + ", Category: " + category + ", Action: " + action);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    @Override
    public void sendEventWithLabel(String category, String action, String label) {
        Logger.debug(TAG, "Send Event Screen: " + screenName + ", Category: " + category + ", Action: " + action + ", Label: " + label);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    @Override
    public void sendScreenView(String screenName) {
        // Locks on the class rather than the instance, so screen views from every sender run one
        // at a time. The event methods take no lock.
        synchronized (GoogleAnalyticsSender.class) {
            Logger.debug(TAG, "Screen View: " + screenName);

            this.screenName = screenName;
            // Set before sending so this hit, and any later hits from the tracker, carry the new
            // screen name.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
