/*
 * Adapts the sync task machinery to FacadeStoryLoader. A StoryDetailsSyncTask is created at once,
 * but running it waits until the Single is subscribed. If the task already holds a value, that
 * value is emitted directly; otherwise the manager runs the task and the first emission of its
 * observable becomes the result. Everything runs on the injected scheduler.
 */
package app.repository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.api.model.FacadeStory;
import net.telvanor.news.sync.StoryDetailsSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

/**
 * Loads stories through a story details sync task run by the sync task manager.
 */
public final class SyncingStoryRepository implements FacadeStoryLoader {
    private final SyncTaskFactory syncTaskFactory;
    private final SyncTaskManager syncTaskManager;
    private final Scheduler scheduler;

    public SyncingStoryRepository(SyncTaskFactory syncTaskFactory, SyncTaskManager syncTaskManager, Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(syncTaskFactory, "syncTaskFactory");
        Intrinsics.checkNotNullParameter(syncTaskManager, "syncTaskManager");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.syncTaskFactory = syncTaskFactory;
        this.syncTaskManager = syncTaskManager;
        this.scheduler = scheduler;
    }

    /**
     * The task runs when the Single is subscribed; the story goes to the callback before it reaches
     * the subscriber. An unknown id (no story in the response) ends the Single with an error.
     */
    @Override
    public Single<FacadeStory> fetchFacadeStory(String id, Map<String, String> params, Function1<? super FacadeStory, Unit> callback) {
        // Created once per fetch call, so subscribing the same Single again reuses this task, and
        // once it is loaded the task is not run again.
        StoryDetailsSyncTask task = this.syncTaskFactory.createStoryDetailsTask(id, params);
        return Single.defer(() -> {
            if (task.isLoaded()) {
                return Single.just(task.getValue());
            }
            this.syncTaskManager.runTask(task);
            // Only the first item is taken, so later updates from the task do not reach this
            // Single.
            return task.getObservable().firstOrError();
        }).doOnSuccess(callback::invoke).subscribeOn(this.scheduler);
    }
}
