/*
 * Static setters for a feed's package-private source and syncer fields, which createFeedTask and
 * onSubscribe read without null checks.
 */
package watch;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class WatchFeedBinder {

    public static void bindSource(WatchTeaserFeed feed, SyncTaskFactory source) {
        feed.source = source;
    }

    public static void bindSyncer(WatchTeaserFeed feed, SyncTaskManager syncer) {
        feed.syncer = syncer;
    }

}
