/*
 * Runs one fetch through a chain that feeds each item into a shared ReplaySubject and then
 * completes or fails that subject. load only builds the chain, so nothing happens until a caller
 * such as SyncTaskManager subscribes. getObservable and getValue read the subject, and value keeps
 * the last item once the subject has terminated.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.TimeUnit;

import retry.RetryPolicy;

import retrofit2.Retrofit;

/**
 * Base for a single fetch. Its result is kept in a ReplaySubject of one item, so late subscribers
 * still get the latest item, also once the fetch has completed (callers run the task, then
 * subscribe).
 */
public abstract class SyncTask<T> {

    public final String name;

    private T value;

    public final long ttlSeconds;
    public final long refreshSeconds;

    private final ReplaySubject<T> subject;

    private RetryPolicy retryPolicy;

    public SyncTask(final String name, final int ttl) {
        this.name = name;
        // ttl is in minutes, and refresh is a quarter of the TTL, truncated. For example, ttl 8
        // gives 480 and 120 seconds, and ttl 0 gives 0 for both.
        this.ttlSeconds = TimeUnit.MINUTES.toSeconds(ttl);
        this.refreshSeconds = (long) (ttlSeconds * 0.25f);
        this.subject = ReplaySubject.createWithSize(1);
    }

    public SyncTask(final String name, final int ttl, final T initialValue) {
        this.name = name;
        this.ttlSeconds = TimeUnit.MINUTES.toSeconds(ttl);
        this.refreshSeconds = (long) (ttlSeconds * 0.25f);
        this.subject = ReplaySubject.createWithSize(1);
        this.subject.onNext(initialValue);
    }

    public T getValue() {
        // Before termination this reads the subject's current item, which is null if none has
        // arrived yet. After termination it returns the item cached by onComplete or onError.
        return isLoaded() ? value : subject.getValue();
    }

    public Observable<T> getObservable() {
        return subject;
    }

    public boolean isLoaded() {
        return subject.hasComplete() || subject.hasThrowable();
    }

    @Override
    public String toString() {
        return name;
    }

    public Observable<T> load(Retrofit retrofit) {
        final Observable<T> fetchObservable = fetch(retrofit);

        // With a policy set, errors are retried and completions repeated as the policy decides;
        // without one the fetch runs once.
        final Observable<T> observable = retryPolicy != null ?
                fetchObservable
                        .retryWhen(retryPolicy)
                        .repeatWhen(retryPolicy)
                : fetchObservable;

        return observable
                .doOnComplete(this::onComplete)
                .doOnError(this::onError)
                .doOnNext(subject::onNext);
    }

    public void onComplete() {
        // The last item is copied before completing, since getValue stops reading the subject once
        // isLoaded turns true.
        value = subject.getValue();
        subject.onComplete();
    }

    private void onError(Throwable e) throws Exception {
        // The check keeps an error from being passed to a subject that has already terminated.
        if (!isLoaded()) {
            value = subject.getValue();
            subject.onError(e);
        }
    }

    protected abstract Observable<T> fetch(Retrofit retrofit);
}
