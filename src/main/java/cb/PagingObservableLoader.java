/*
 * Subscribes once, on the first start, and keeps the Disposable so that restarting does not
 * subscribe again. Each materialized notification is added to the shared pending queue, and that
 * same queue object is delivered. The callbacks drain it, so anything not yet drained stays queued
 * until the next onStartLoading delivers it again. onReset disposes of the subscription and clears
 * the queue, so the next start subscribes anew.
 */
package cb;

import android.content.Context;

import androidx.loader.content.Loader;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Loader over an Observable: subscribes when started and queues each item, error or completion on
 * the main thread; the callbacks take them from the delivered queue, so none is lost while the
 * screen is stopped. Reset ends the subscription.
 */
public class PagingObservableLoader<T> extends Loader<Queue<Notification<T>>> {
    private final Observable<T> observable;
    private final Queue<Notification<T>> pending = new ArrayDeque<>();
    private Disposable subscription;

    public PagingObservableLoader(Context context, Observable<T> observable) {
        super(context);
        this.observable = observable;
    }

    @Override
    protected void onStartLoading() {
        if (subscription == null) {
            // materialize turns errors and completion into items, so they travel through the queue
            // like data instead of ending the subscription with an exception.
            subscription = observable.materialize()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(notification -> {
                        pending.add(notification);
                        // The same queue instance is passed every time; the receiver is the one
                        // that empties it.
                        deliverResult(pending);
                    });
        } else if (!pending.isEmpty()) {
            deliverResult(pending);
        }
    }

    @Override
    protected void onReset() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        pending.clear();
    }
}
