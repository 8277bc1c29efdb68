/*
 * Fetches one page of search results and hands the SyncTask base a list of FacadeTeaser, which the
 * base stores and replays. fetch builds the request, and extractTeasers filters each response.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.telvanor.news.api.SearchApi;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.Teaser;

import retrofit2.Retrofit;

public class SearchSyncTask extends SyncTask<List<FacadeTeaser>> {

    private final String source;
    private final String query;
    private final int page;
    private final int pageSize;

    SearchSyncTask(String source, String query, int page, int pageSize) {
        // Only the query goes into the name. SyncTaskManager keys tasks by name, so a later search
        // with the same query but a different source or page replaces the earlier entry. A ttl of
        // 0 gives zero TTL and refresh seconds.
        super(String.format(Locale.US, "SearchSyncTask:%s", query), 0);
        this.source = source;
        this.query = query;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected Observable<List<FacadeTeaser>> fetch(Retrofit retrofit) {
        return retrofit.create(SearchApi.class).getSearchResults(source, query, page, pageSize)
                .map(SearchSyncTask::extractTeasers);
    }

    private static List extractTeasers(DataResponse response) throws Exception {
        final List<FacadeTeaser> teasers = new ArrayList<>();

        for(Iterator iterator = response.data.iterator(); iterator.hasNext();) {
            Teaser teaser = (Teaser) iterator.next();
            // Teasers with a null or empty title are dropped, and the rest keep their order. Empty
            // data yields an empty list, which is still emitted.
            if(teaser.getTitle() != null && !teaser.getTitle().isEmpty()) {
                teasers.add(new FacadeTeaser(teaser));
            }
        }

        return teasers;
    }
}
