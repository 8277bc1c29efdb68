/*
 * Keeps each started task under its name and starts batches of tasks. runTasks subscribes to the
 * merged loads itself and discards the items, because every task already pushes its results into
 * its own subject for callers of getObservable.
 */
package net.telvanor.news.sync;

import android.util.Log;

import androidx.collection.SimpleArrayMap;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import io.reactivex.observers.DisposableObserver;

public class SyncTaskManager {

    private final SimpleArrayMap<String, SyncTask> tasks = new SimpleArrayMap<>();
    private final Retrofit retrofit;

    public SyncTaskManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public SyncTask getTask(String id) {
        // Returns null for a name that was never run.
        return tasks.get(id);
    }

    public void runTask(SyncTask task) {
        runTasks(task);
    }

    public void runTasks(SyncTask... tasks) {
        final List<Observable<?>> requests = new ArrayList<>();

        for(SyncTask task : tasks) {
            // Kept under its name, so SyncTaskService can run it again by that tag.
            this.tasks.put(task.name, task);
            requests.add(task.load(retrofit));
        }

        Log.i("SyncTaskManager", "Running sync tasks");
        // merge stops at the first error and disposes the remaining loads, so those tasks never
        // reach their completion. With no tasks the merge completes at once.
        Observable.merge(requests)
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable t) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }

                    @Override
                    public void onNext(Object object) {

                    }
                });
    }
}
