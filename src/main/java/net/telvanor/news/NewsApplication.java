package net.telvanor.news;

import com.cellit.cellitnews.ktvl.R;

import analytics.tracking.AnalyticsApplication;

/**
 * The app's Application: sets up analytics and the app-wide services at start.
 */
public class NewsApplication extends AnalyticsApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initTracker(true);
    }

    @Override
    protected int getTrackingId() {
        return R.xml.global_tracker;
    }
}
