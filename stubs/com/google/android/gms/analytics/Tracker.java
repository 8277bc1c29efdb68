// Stand-in for Google Analytics' Tracker (see GoogleAnalytics): keeps the screen name and
// writes each hit, with the screen name it carries, to the log under the tag "GAv4".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final int trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(GoogleAnalytics analytics, int trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        // Only logged with each hit. The SDK adds the advertising id to the hits it sends.
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        if (screenName != null) {
            sent.put("&cd", screenName);
        }
        if (!analytics.isDryRun()) {
            Log.i("GAv4", "tracker " + trackingId + " adid=" + advertisingIdCollection + " hit " + sent);
        }
    }
}
