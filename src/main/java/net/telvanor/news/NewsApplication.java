package net.telvanor.news;

import android.content.Context;

import com.cellit.cellitnews.ktvl.R;

import analytics.tracking.AnalyticsApplication;
import analytics.tracking.AnalyticsSender;
import analytics.tracking.AnalyticsTracker;

/**
 * The app's Application: sets up analytics and the app-wide services at start.
 */
public class NewsApplication extends AnalyticsApplication {
    private AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        initTracker(true);
        analyticsTracker = new AnalyticsTracker(getAnalyticsSender());
    }

    @Override
    protected int getTrackingId() {
        return R.xml.global_tracker;
    }

    public static AnalyticsTracker getAnalytics(Context context) {
        return ((NewsApplication) context.getApplicationContext()).analyticsTracker;
    }

    public static AnalyticsTracker get(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsTracker from(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsTracker getAnalyticsManager(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsTracker getTracker(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsSender getAnalyticsSender(Context context) {
        return fromContext(context);
    }
}
