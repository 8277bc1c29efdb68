/*
 * Fetches one ChimeIn feed by id and count through ChimeInApi, emitting only the first entry of
 * the returned list. The cache id holds the feed id alone, and the ttl is 0.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;

import net.telvanor.news.api.ChimeInApi;
import net.telvanor.news.api.model.ChimeInFeed;

import retrofit2.Retrofit;

import app.core.EmbedParser;

public class ChimeInFeedSyncTask extends SyncTask<ChimeInFeed> {
    private final String feedId;
    private final int count;

    public ChimeInFeedSyncTask(String feedId, int count) {
        // The count is not part of the id, so tasks for the same feed with different counts share
        // an id.
        super(String.format(Locale.US, "ChimeInFeedSyncTask:%1$s", feedId), 0);
        this.feedId = feedId;
        this.count = count;
    }

    @Override
    protected Observable<ChimeInFeed> fetch(Retrofit retrofit) {
        String url = EmbedParser.buildFeedUrl(feedId, count);
        return retrofit
                .create(ChimeInApi.class)
                .getChimeInFeed(url)
                .flatMap(list -> Observable.just(list.get(0)));
    }
}
