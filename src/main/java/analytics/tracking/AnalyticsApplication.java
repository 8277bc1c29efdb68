package analytics.tracking;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import logging.Logger;

public abstract class AnalyticsApplication extends Application {
    private static final String TAG = AnalyticsApplication.class.getSimpleName();

    protected AnalyticsSender analyticsSender;
    protected Tracker tracker;

    /**
     * collectAdvertisingId turns on advertising id collection, which GA needs for demographics
     */
    protected void initTracker(boolean collectAdvertisingId) {
        // getTracker creates the tracker at most once, so initSender below receives the same
        // instance.
        setTracker(getTracker(collectAdvertisingId));
        initSender(collectAdvertisingId);
    }

    protected void initSender(boolean collectAdvertisingId) {
        // An existing sender is kept; calling this again does not replace it.
        if (analyticsSender == null)
            analyticsSender = new GoogleAnalyticsSender(getTracker(collectAdvertisingId));
    }

    public synchronized Tracker getTracker(boolean collectAdvertisingId) {
        // The flag only takes effect on first creation; later calls return the cached tracker
        // unchanged.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Hits are sent for real, not discarded.
            analytics.setDryRun(false);
            tracker = analytics.newTracker(getTrackingId());

            tracker.enableAdvertisingIdCollection(collectAdvertisingId);
            Logger.debug(TAG, "GA Demographics Enabled: " + collectAdvertisingId);
        }
        return tracker;
    }

    /**
     * A tracker set here is returned by getTracker as is, without the advertising id flag being
     * applied.
     */
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * @return int trackingId
     */
    protected abstract int getTrackingId();

    /**
     *  Returns the analytics sender of the application that owns the given context.
     * @param c any context of this application
     * @return The analytics sender
     */
    public static AnalyticsSender fromContext(Context c) {
        // Throws ClassCastException if the application class is not an AnalyticsApplication.
        return ((AnalyticsApplication)c.getApplicationContext()).getAnalyticsSender();
    }

    /**
     * @return AnalyticsSender
     */
    public AnalyticsSender getAnalyticsSender() {
        // Null until initSender or initTracker has run.
        return analyticsSender;
    }
}
