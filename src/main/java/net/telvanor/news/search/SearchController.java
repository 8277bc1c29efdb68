/*
 * Runs a search as a sync task and keeps the last results so the activity can redraw and save
 * them. search builds the task right away but defers fetchResults until subscription, on the given
 * scheduler. A loaded task answers at once; otherwise it is run through the sync manager and its
 * first emission is taken. Both paths store the list before it reaches the subscriber.
 */
package net.telvanor.news.search;

import io.reactivex.functions.Consumer;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.SearchResultsModel;
import net.telvanor.news.sync.SearchSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public class SearchController {

    private static final String TAG = SearchController.class.getSimpleName();

    private Scheduler scheduler;
    private SearchResultsModel results;

    SyncTaskFactory service;

    SyncTaskManager syncManager;

    public SearchController(AppComponent component, Scheduler scheduler, SearchResultsModel results) {
        component.inject(this);
        this.scheduler = scheduler;
        this.results = results;
    }

    public Single<List<FacadeTeaser>> search(String property, String searchQuery){

        final int SEARCH_LIMIT = 50;
        final int SEARCH_OFFSET = 0;

        final SearchSyncTask task = service.createSearchTask(property, searchQuery, SEARCH_LIMIT, SEARCH_OFFSET);

        // Deferring moves the isLoaded check and the task run to subscription time, so nothing
        // happens until the caller subscribes.
        return Single.defer(() -> fetchResults(task))
                .subscribeOn(scheduler);
    }

    // A task that already holds its result answers at once; otherwise it is run and its result kept.
    private SingleSource fetchResults(SearchSyncTask task) throws Exception{
        if(task.isLoaded()) {
            storeResults(task.getValue());
            return Single.just(task.getValue());
        } else {
            syncManager.runTask(task);
            return task.getObservable().doOnNext((Consumer<List<FacadeTeaser>>) this::storeResults)
                    .firstOrError();
        }
    }

    /**
     * A null list still yields a model, so hasResults turns true even when nothing was found.
     */
    private void storeResults(List data) throws Exception {
        if(data == null) {
            results = new SearchResultsModel();
        } else {
            results = new SearchResultsModel(data);
        }
    }

    public boolean hasResults(){
        return results != null;
    }

    public SearchResultsModel getResults(){
        return results;
    }

    public List<FacadeTeaser> getTeasers(){
        // Before any search or restore there are no results, and an empty list is returned instead
        // of null.
        if(results == null){
            return new ArrayList<>();
        }
        return results.getTeasers();
    }
}
