/*
 * Fetches a page's posts for a date range through FacebookPostsApi and emits the response map as
 * it arrives. The cache id holds the page id alone, and the ttl is 0.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.Map;

import net.telvanor.news.api.FacebookPostsApi;
import net.telvanor.news.api.model.FacebookPost;

import retrofit2.Retrofit;

public class FacebookPostsSyncTask extends SyncTask<Map<String, FacebookPost>> {
    private final String pageId;
    private final String startDate;
    private final String endDate;

    public FacebookPostsSyncTask(String pageId, String startDate, String endDate) {
        // The dates are not part of the id, so tasks for the same page with different ranges share
        // an id.
        super(String.format(Locale.US, "FacebookPostsSyncTask:%1$s", pageId), 0);
        this.pageId = pageId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected Observable<Map<String, FacebookPost>> fetch(Retrofit retrofit) {
        return retrofit
                .create(FacebookPostsApi.class)
                .getFacebookPosts(pageId, startDate, endDate)
                .flatMap(Observable::just);
    }
}
