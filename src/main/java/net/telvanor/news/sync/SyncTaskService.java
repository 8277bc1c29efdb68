package net.telvanor.news.sync;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;

import logging.Logger;

import net.telvanor.news.NewsApplication;

/**
 * The SyncTaskService handles calling into the SyncTaskManager and launching the sync tasks.
 */
public class SyncTaskService extends GcmTaskService {
    public static final String TAG = SyncTaskService.class.getSimpleName();

    dagger.Lazy<SyncTaskManager> syncTaskManagerProvider;

    /**
     * When the service is created, get the app component and use it to inject the SyncTaskService with
     * the SyncTaskManager, and the {@link SyncTaskManager} is then used to start the sync task
     */
    @Override
    public void onCreate() {
        // Injection runs after super.onCreate and before any onRunTask, which reads
        // syncTaskManagerProvider.
        super.onCreate();
        NewsApplication.getAppComponent(getApplicationContext()).inject(this);
    }

    /**
     * Use the SyncTaskManager to run the correct synctask given the identifying info in the params
     *
     * @param taskParams - information about the task that was originally set up when it was scheduled
     * @return the result of running the task
     */
    @Override
    public int onRunTask(TaskParams taskParams) {
        SyncTaskManager syncTaskManager = syncTaskManagerProvider.get();
        // The tag is the one given when the task was scheduled. An unknown tag yields
        // RESULT_FAILURE.
        SyncTask syncTask = syncTaskManager.getTask(taskParams.getTag());
        if (syncTask != null) {
            syncTaskManager.runTask(syncTask);
            // A task with a ttl is run again when this result expires.
            if (syncTask.ttlSeconds > 0) {
                schedule(this, syncTask, syncTask.ttlSeconds);
            }
            Logger.debug(TAG, "Running Sync Task in Sync Task Manager - SUCCESS");
            // Success is reported once runTask returns; its outcome is not inspected here.
            return GcmNetworkManager.RESULT_SUCCESS;
        } else {
            Logger.debug(TAG, "Running Sync Task in Sync Task Manager - FAILURE");
            return GcmNetworkManager.RESULT_FAILURE;
        }
    }

    /**
     * Schedules one run of a task that has been run through the SyncTaskManager, which keeps it
     * under its name: the scheduler starts this service with the name as the tag once
     * delaySeconds have passed.
     */
    public static void schedule(Context context, SyncTask syncTask, long delaySeconds) {
        GcmNetworkManager.getInstance(context).schedule(new OneoffTask.Builder()
                .setService(SyncTaskService.class)
                .setTag(syncTask.name)
                .setExecutionWindow(delaySeconds, delaySeconds + 30)
                .build());
    }
}
