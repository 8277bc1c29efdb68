/*
 * Bridges a PagingObservableLoader to Rx: onCreateLoader returns the given loader, and each
 * delivered queue is drained into a ReplaySubject of notifications. loaderObservable
 * dematerializes that subject, so every subscriber, even a late one, receives all items from the
 * start along with the final error or completion.
 */
package cb;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.Queue;

/**
 * Callbacks that hand one PagingObservableLoader to the LoaderManager and replay what it delivers
 * through loaderObservable(), which ends or fails when the loaded Observable does.
 */
public class ObservableLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<Queue<Notification<T>>> {
    private final PagingObservableLoader<T> loader;
    private final ReplaySubject<Notification<T>> events = ReplaySubject.create();

    public ObservableLoaderCallbacks(PagingObservableLoader<T> loader) {
        this.loader = loader;
    }

    public Observable<T> loaderObservable() {
        return events.dematerialize(notification -> notification);
    }

    @Override
    public Loader<Queue<Notification<T>>> onCreateLoader(int id, Bundle args) {
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Queue<Notification<T>>> loader, Queue<Notification<T>> data) {
        // Polling empties the loader's shared queue, so a later delivery of the same queue holds
        // only new notifications and none is replayed twice.
        while (!data.isEmpty()) {
            events.onNext(data.poll());
        }
    }

    @Override
    public void onLoaderReset(Loader<Queue<Notification<T>>> loader) {
    }
}
