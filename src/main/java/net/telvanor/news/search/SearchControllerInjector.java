/*
 * Sets the controller's package-private task factory and sync manager fields, which search and the
 * activity's story click both rely on.
 */
package net.telvanor.news.search;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class SearchControllerInjector {
    public static void setService(SearchController instance, SyncTaskFactory arg) {
        instance.service = arg;
    }
    public static void setSyncManager(SearchController instance, SyncTaskManager arg) {
        instance.syncManager = arg;
    }
}
