package net.telvanor.news.sync;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import logging.Logger;

import retrofit2.Retrofit;

/**
 * A simple SynTask which can be used as basis when implementing a task which
 * requires the client to support lazy loading via paging.
 *
 * @param <T> The expected type for each item in the sync result.
 */
public abstract class PagedSyncTask<T> extends SyncTask<List<T>> {
    public static final String TAG = PagedSyncTask.class.getSimpleName();
    private final int initialPage;
    private int currentPage;
    private Subject<Integer> pageTrigger;
    private Observable<List<T>> pageObservable;

    /**
     * @param initialPage The initial page of the resource which will be
     *                    requested.
     */
    public PagedSyncTask(final int initialPage, final String cacheId, final int ttl) {
        super(cacheId, ttl);
        this.initialPage = initialPage;
        this.currentPage = initialPage;
        pageTrigger = BehaviorSubject.createDefault(initialPage).toSerialized();
    }

    public PagedSyncTask(final int initialPage, final String cacheId, final int ttl, final List<T> initialData) {
        super(cacheId, ttl, initialData);
        this.initialPage = initialPage;
        this.currentPage = initialPage;
        pageTrigger = BehaviorSubject.createDefault(initialPage).toSerialized();
    }

    /**
     * Pre-increment: the first call after construction or reset sends initialPage + 1. The log
     * prints that same value.
     */
    public void loadNextPage() {
        Logger.debug(TAG, "loadNextPage() page: " + (currentPage + 1));
        pageTrigger.onNext(++currentPage);
    }

    /**
     * Restores the counter and drops the memoized first-page request, so the next initial-page
     * emission builds a new one. pageTrigger itself is kept.
     */
    public void reset() {
        currentPage = initialPage;
        if (pageObservable != null) pageObservable = null;
    }

    protected abstract Observable<List<T>> createPageRequest(Retrofit retrofit, int pageNum);

    @Override
    @SuppressWarnings("CheckResult")
    protected Observable<List<T>> fetch(final Retrofit retrofit) {
        Logger.debug(TAG, "getRequest()");
        return pageTrigger.flatMap((page) -> {
            List<T> mData = this.getValue();
            Logger.debug(TAG, "apply() page: " + page);

            // The initial page, or any page while no value is held yet, reuses one memoized
            // request for initialPage, whatever page was asked for.
            if (page == initialPage || mData == null) {
                if (pageObservable == null) {
                    Logger.debug(TAG, "mDataObservable == null page: " + page);
                    pageObservable = createPageRequest(retrofit, initialPage);
                }
                Logger.debug(TAG, "Returning mDataObservable page: " + page);
                return pageObservable;
            } else {
                Logger.debug(TAG, "Got to apply return getRequestPage() page: " + page);
                return createPageRequest(retrofit, page)
                        .doOnNext(it -> {
                            // Only pages after initialPage are checked. The 18 is fixed and not
                            // tied to a subclass's pageSize: with pageSize 20, a page of 17 after
                            // filtering ends paging.
                            Logger.debug(TAG, "accept() page: " + page);
                            // A short or empty page means there is nothing more to load
                            if (it == null || it.isEmpty() || it.size() < 18) {
                                Logger.debug(TAG, "mPageTrigger.onComplete() page: " + page);
                                pageTrigger.onComplete();
                            }
                        });
            }
        });
    }
}
