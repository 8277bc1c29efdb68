/*
 * Static setters that write a SyncTaskFactory and a SyncTaskManager directly into package-visible
 * fields of a given StoryDetailsActivity.
 */
package net.telvanor.news.story;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

// Sets injected fields on StoryDetailsActivity.
public final class StoryDetailsFieldSetter {

    public static void setSyncState(StoryDetailsActivity target, SyncTaskFactory value) {
        target.storyService = value;
    }

    public static void setSyncTask(StoryDetailsActivity target, SyncTaskManager value) {
        target.syncService = value;
    }
}
