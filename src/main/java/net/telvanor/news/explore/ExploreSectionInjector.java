/*
 * Static setters that fill the package-private dependency fields of an ExploreSectionLoader, one
 * field each. They must be set before the loader fetches, because the fetch, sync and ad-path
 * methods use these fields without null checks.
 */
package net.telvanor.news.explore;

import app.core.TagMatcher;
import app.repository.RemoteConfigRepository;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class ExploreSectionInjector {

    public static void setSyncFactory(ExploreSectionLoader instance, SyncTaskFactory syncFactory) {
        instance.syncFactory = syncFactory;
    }

    public static void setSyncListener(ExploreSectionLoader instance, SyncTaskManager syncListener) {
        instance.syncCallback = syncListener;
    }

    public static void setAdProvider(ExploreSectionLoader instance, TagMatcher adProvider) {
        instance.adProvider = adProvider;
    }

    public static void setFeatureFlags(ExploreSectionLoader instance, RemoteConfigRepository featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
