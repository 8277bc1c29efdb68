/*
 * Static helpers that set the repositories on a StoryBodyAdView by assigning its fields directly;
 * each call overwrites whatever the field held before, and nothing here checks for null.
 */
package net.telvanor.news.view;

import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class StoryBodyAdViewMembersInjector {
    /**
     * Fills the package-private injected fields, so this class must stay in StoryBodyAdView's
     * package.
     */
    public static void injectAdRequester(StoryBodyAdView instance, PropertyRepository propertyRepository) {
        instance.propertyRepository = propertyRepository;
    }

    public static void injectAdTracker(StoryBodyAdView instance, RemoteConfigRepository appConfig) {
        instance.appConfig = appConfig;
    }
}
