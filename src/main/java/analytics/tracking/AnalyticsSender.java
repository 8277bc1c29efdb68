/*
 * Sends analytics screen views and events, with or without a label.
 */
package analytics.tracking;

public interface AnalyticsSender {
    void sendScreenView(String screenName);
    void sendEvent(String category, String action);
    void sendEventWithLabel(String category, String action, String label);
}
