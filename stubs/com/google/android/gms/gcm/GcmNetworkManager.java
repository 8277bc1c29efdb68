// Stand-in for the GCM Network Manager (play-services-gcm is not served): the scheduler. schedule
// starts the task's service with the task's tag when the task is due, through the main looper;
// a task scheduled again under the same tag replaces the pending one.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GcmNetworkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void schedule(final Task task) {
        Runnable previous = pending.remove(task.tag);
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (GcmNetworkManager.this) {
                    pending.remove(task.tag);
                }
                Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                        .setClass(context, task.service)
                        .putExtra(GcmTaskService.EXTRA_TAG, task.tag);
                context.startService(intent);
            }
        };
        pending.put(task.tag, run);
        // Runs once after the delay, within this process only. The SDK's scheduler also waits for
        // the task's network and charging conditions and keeps tasks across restarts.
        handler.postDelayed(run, task.getDelaySeconds() * 1000L);
    }
}
