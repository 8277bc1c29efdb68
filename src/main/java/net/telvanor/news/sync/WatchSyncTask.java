/*
 * Requests pages of watch teasers for a section and channel and keeps only entries that can be
 * shown and played. PagedSyncTask calls createPageRequest with a page number, which is turned into
 * an item offset here, and filterTeasers cleans each response.
 */
package net.telvanor.news.sync;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvanor.news.api.OldWatchApi;
import net.telvanor.news.api.model.OldWatchResponse;
import net.telvanor.news.api.model.OldWatchTeaser;

import retrofit2.Retrofit;

public class WatchSyncTask extends PagedSyncTask<OldWatchTeaser> {

  public static final String TAG = WatchSyncTask.class.getSimpleName();

    private final String section;
    private final String channel;
    private final int pageSize;
    private final int offset;

    WatchSyncTask(int initialPage, String section, String channel, int pageSize, int pageOffset, int maxSize) {
        // The name holds the channel and the page size.
        super(initialPage, String.format(Locale.US, "WatchSyncTask:%s(%d)",
                channel, pageSize), maxSize);
        this.section = section;
        this.channel = channel;
        this.pageSize = pageSize;
        this.offset = pageOffset;
    }

    @Override
    protected Observable<List<OldWatchTeaser>> createPageRequest(Retrofit retrofit, int page) {
        // The API takes an item offset, not a page number. For example, page 2 with pageSize 10
        // and pageOffset 5 starts at item 25.
        return retrofit.create(OldWatchApi.class).getWatchTeasers(section, channel, pageSize, page * pageSize + offset)
                .map(WatchSyncTask::filterTeasers);
    }

    private static List filterTeasers(OldWatchResponse response) throws Exception {
        final List<OldWatchTeaser> watchTeasers = new ArrayList<>();

        for(OldWatchTeaser teaser : response.getTeasers()) {
            // Entries with a null or empty title or video URL are dropped. A response with no
            // usable entries still emits an empty list.
            if(!TextUtils.isEmpty(teaser.getTitle()) && !TextUtils.isEmpty(teaser.getVideoUrl())) {
                watchTeasers.add(teaser);
            }
        }

        return watchTeasers;
    }
}
