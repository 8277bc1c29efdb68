/*
 * Sets ChimeInPresenter's two injected fields from outside the class, one static setter per field;
 * loadFeed dereferences both, so both must be set before it runs.
 */
package net.telvanor.news.view;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class ChimeInPresenterMembersInjector {
    /**
     * Fills the package-private injected fields, so this class must stay in ChimeInPresenter's
     * package.
     */
    public static void injectFeedSyncer(ChimeInPresenter instance, SyncTaskFactory feedSyncer) {
        instance.feedSyncer = feedSyncer;
    }

    public static void injectSyncDispatcher(ChimeInPresenter instance, SyncTaskManager syncDispatcher) {
        instance.syncDispatcher = syncDispatcher;
    }
}
