/*
 * Holds one story page's Taboola widget configs, kept as the list given rather than a copy,
 * together with a refresh flag that callers set and read.
 */
package net.telvanor.news.view;

import java.util.List;

import net.telvanor.news.api.model.TaboolaModel;

/**
 * The Taboola widget configs of one story page. The timestamp, taken once here, is the view id that
 * every widget of the page shares.
 */
public final class TaboolaViewModel {
    private final List<TaboolaModel> taboolaConfigs;
    private final String timestamp;
    private boolean shouldRefresh;

    public TaboolaViewModel(List<TaboolaModel> taboolaConfigs) {
        this.taboolaConfigs = taboolaConfigs;
        // The value is milliseconds since the epoch written as decimal text and fixed at
        // construction, so every call to getTimestamp on this instance returns the same id.
        this.timestamp = String.valueOf(System.currentTimeMillis());
    }

    public final boolean hasTaboolaConfigs() {
        // True when at least one config is present; an empty list gives false.
        return !this.taboolaConfigs.isEmpty();
    }

    public final List<TaboolaModel> getTaboolaConfigs() {
        return this.taboolaConfigs;
    }

    public final boolean getShouldRefresh() {
        return this.shouldRefresh;
    }

    public final void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }
}
