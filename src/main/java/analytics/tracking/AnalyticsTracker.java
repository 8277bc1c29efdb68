/*
 * Thin facade over one AnalyticsSender. Screen methods send a screen view, and the event methods
 * pick the sender's plain or labelled call by whether a label is passed.
 */
package analytics.tracking;

/**
 * What the app's screens track: screen views and events, with or without a label. Each call goes
 * out through the application's AnalyticsSender.
 */
public class AnalyticsTracker {
    private final AnalyticsSender sender;

    public AnalyticsTracker(AnalyticsSender sender) {
        this.sender = sender;
    }

    public void trackScreen(String screenName) {
        sender.sendScreenView(screenName);
    }

    public void trackScreenView(String screenName) {
        sender.sendScreenView(screenName);
    }

    public void trackEvent(String category, String action) {
        sender.sendEvent(category, action);
    }

    /**
     * A null label is passed on as it is, not turned into the two-argument call.
     */
    public void trackEvent(String category, String action, String label) {
        sender.sendEventWithLabel(category, action, label);
    }
}
