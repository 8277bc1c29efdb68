/*
 * Sets FacebookFeedPresenter's two injected fields from outside the class, one static setter per
 * field; both loaders dereference them, so both must be set before either runs.
 */
package net.telvanor.news.view;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class FacebookFeedPresenterMembersInjector {
    /**
     * Fills the package-private injected fields, so this class must stay in FacebookFeedPresenter's
     * package.
     */
    public static void injectSyncFactory(FacebookFeedPresenter instance, SyncTaskFactory syncFactory) {
        instance.syncFactory = syncFactory;
    }

    public static void injectSyncDispatcher(FacebookFeedPresenter instance, SyncTaskManager syncDispatcher) {
        instance.syncDispatcher = syncDispatcher;
    }
}
