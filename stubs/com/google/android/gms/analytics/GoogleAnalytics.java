// Stand-in for Google Analytics (play-services-analytics-impl is not served): the members the
// app calls. Hits are not sent anywhere; each one is written to the log under the tag "GAv4".
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean dryRun;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public Tracker newTracker(int configResId) {
        // The configuration resource is not read. The tracker logs its resource id where a
        // tracking id would be.
        return new Tracker(this, configResId);
    }

    boolean isDryRun() {
        return dryRun;
    }
}
