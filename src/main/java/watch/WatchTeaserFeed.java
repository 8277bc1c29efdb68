/*
 * Walks through the teasers of an OldWatchResponse with a cursor, teaserIndex, and fetches further
 * pages through a WatchSyncTask. The cursor methods read and move the index over the response's
 * teaser list, and takePendingTeasers moves a stored batch into that list. observeTeasers builds
 * the task once from the bound source. Subscribing runs that task through the syncer on the given
 * scheduler, after which toggleSync asks the same task for the next page.
 */
package watch;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import app.di.AppComponent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.api.model.OldWatchResponse;
import net.telvanor.news.api.model.OldWatchTeaser;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.sync.WatchSyncTask;

public class WatchTeaserFeed extends BaseObservable {

    private static final String TAG = WatchTeaserFeed.class.getSimpleName();

    SyncTaskFactory source;
    SyncTaskManager syncer;

    private List<OldWatchTeaser> pendingTeasers;

    private int teaserIndex;
    private int offset = 0;
    private Scheduler scheduler;
    private OldWatchResponse response;
    private WatchSyncTask feedTask;
    private String siteSlug;
    private String sectionUrl;

    WatchTeaserFeed(Context context,
                    AppComponent component,
                    Scheduler scheduler,
                    @Nullable OldWatchResponse response,
                    String siteSlug,
                    String sectionUrl,
                    int teaserIndex) {
        component.inject(this);
        this.scheduler = scheduler;
        this.response = response;
        this.siteSlug = siteSlug;
        this.sectionUrl = sectionUrl;
        // Stored one below the requested index so the first nextTeaser() pre-increments onto it:
        // passing 3 stores 2, and nextTeaser then returns teaser 3.
        this.teaserIndex = teaserIndex - 1;
    }

    @Nullable
    OldWatchResponse getResponse() {
        return response;
    }

    @Nullable
    OldWatchTeaser getFirstTeaser() {
        // The cursor resets to 0 even when null is returned for a missing or empty list.
        teaserIndex = 0;
        if (response == null) {
            return null;
        }
        if (response.getTeasers() == null || response.getTeasers().isEmpty()) {
            return null;
        }
        return response.getTeasers().get(0);
    }

    boolean hasNextTeaser() {
        if (response == null || response.getTeasers() == null) {
            return false;
        }
        // True while a later teaser exists: with 5 teasers, index 3 gives 3 < 4, which is true,
        // and index 4 gives false.
        return teaserIndex < response.getTeasers().size() - 1;
    }

    @Nullable
    OldWatchTeaser nextTeaser() {
        if (response == null ||
                (response.getTeasers() == null || teaserIndex >= response.getTeasers().size() - 1)) {
            return null;
        }
        // Pre-increment moves the cursor first, then returns the teaser now under it.
        return response.getTeasers().get(++teaserIndex);
    }

    @Nullable
    OldWatchTeaser getTeaserAt(int index) {
        // The cursor is set before the null check, so it moves even when null is returned.
        teaserIndex = index;
        if (response == null) {
            return null;
        }
        return response.getTeasers().get(teaserIndex);
    }

    @Nullable
    List<OldWatchTeaser> takePendingTeasers() {
        if (pendingTeasers == null) {
            return null;
        }
        // The copy is taken before appending, so the caller gets its own list. Clearing afterwards
        // stops a second call from appending the same batch again.
        List<OldWatchTeaser> toAppend = new ArrayList<>(pendingTeasers);
        appendToResponse(pendingTeasers);
        pendingTeasers = null;
        return toAppend;
    }

    void setPendingTeasers(List<OldWatchTeaser> pendingTeasers) {
        this.pendingTeasers = pendingTeasers;
    }

    boolean hasNoResponse() {
        return response == null;
    }

    int getTeaserIndex() {
        return teaserIndex;
    }

    OldWatchTeaser getCurrentTeaser() {
        if (response == null || response.getTeasers() == null || response.getTeasers().size() == 0) {
            return null;
        }
        return response.getTeasers().get(teaserIndex);
    }

    // async

    Observable<List<OldWatchTeaser>> observeTeasers() {
        if (feedTask == null) {
            createFeedTask();
        }
        // The task is built with offset 0 on the first call only. The counter then grows by 18 on
        // every call, but only createFeedTask reads it.
        offset += 18;
        return feedTask.getObservable()
                .doOnSubscribe(this::onSubscribe)
                .subscribeOn(scheduler);
    }

    /**
     * Called for each subscription; because doOnSubscribe sits above subscribeOn, runTask happens
     * on the scheduler's thread.
     */
    private void onSubscribe(Disposable disposable) throws Exception {
        syncer.runTask(feedTask);
    }

    void toggleSync() {
        if (feedTask == null) {
            return;
        }
        // observeTeasers has already started the task, so each call asks it for the next page; a
        // second run of the task would fetch the first page again.
        feedTask.loadNextPage();
    }

    void clearResponse() {
        if (response != null) {
            response.clearTeasers();
        }
    }

    private void appendToResponse(List<OldWatchTeaser> teasers) {
        // A response is created on demand, so pending teasers can be kept before any response
        // exists.
        if (response == null) {
            response = new OldWatchResponse();
        }
        response.appendTeasers(teasers);
    }

    private void createFeedTask() {
        feedTask = source.createWatchTask(
                0,
                siteSlug,
                sectionUrl,
                18,
                offset,
                0);
    }

}
