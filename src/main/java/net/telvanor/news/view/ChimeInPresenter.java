/*
 * Builds a feed sync task for one spot id and post count, has the sync manager run it when the
 * returned Single is subscribed, and stores the first feed delivered. Callers must let loadFeed
 * succeed before selectApprovedPosts and the getters mean anything; until then the getters return
 * null and the approved list is empty. selectApprovedPosts rebuilds the list from the stored feed,
 * so it has to be called again after each new load.
 */
package net.telvanor.news.view;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import net.telvanor.news.api.model.ChimeInFeed;
import net.telvanor.news.api.model.ChimeInMedia;
import net.telvanor.news.api.model.ChimeInPost;
import net.telvanor.news.sync.ChimeInFeedSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

/**
 * Loads one Chime In feed for a story embed and exposes it to the embed's binding.
 */
public class ChimeInPresenter {
    SyncTaskFactory feedSyncer;
    SyncTaskManager syncDispatcher;

    private final Scheduler scheduler;
    private final String spotId;
    private final int count;
    private final String feedUid;
    private ChimeInFeed feed;
    /**
     * Starts empty, never null, and is replaced as a whole by selectApprovedPosts.
     */
    private List<ChimeInPost> approvedPosts = new ArrayList<>();

    /**
     * @param spotId  the feed's id, which names the request
     * @param count   how many posts to ask for
     * @param feedUid the feed's page, opened by a tap on the embed
     */
    public ChimeInPresenter(AppComponent component, Scheduler scheduler, String spotId, int count, String feedUid) {
        // Fills feedSyncer and syncDispatcher.
        component.inject(this);
        this.scheduler = scheduler;
        this.spotId = spotId;
        this.count = count;
        this.feedUid = feedUid;
    }

    /**
     * Runs the feed request when subscribed and keeps the feed it delivers.
     */
    public Single<ChimeInFeed> loadFeed() {
        // The task is created when loadFeed is called, but runTask only fires in doOnSubscribe, so
        // nothing runs until someone subscribes, and each subscription to the same Single calls
        // runTask again. firstOrError ends the Single after the first feed and fails it if the
        // source completes without one. subscribeOn moves the subscription, and with it runTask,
        // onto the given scheduler.
        final ChimeInFeedSyncTask task = feedSyncer.createConfigTask(spotId, count);
        return task.getObservable()
                .doOnSubscribe(disposable -> syncDispatcher.runTask(task))
                .firstOrError()
                .doOnSuccess(loaded -> feed = loaded)
                .subscribeOn(scheduler);
    }

    /**
     * Keeps the posts of the loaded feed whose status is "APPROVED".
     */
    public void selectApprovedPosts() {
        List<ChimeInPost> selected = new ArrayList<>();
        if (feed != null) {
            for (ChimeInPost post : feed.getPosts()) {
                // Comparing from the literal is null-safe for a post with no status; the match is
                // exact and case-sensitive.
                if ("APPROVED".equals(post.getPostStatus())) {
                    selected.add(post);
                }
            }
        }
        // A new list is assigned instead of the old one being cleared, so a list returned earlier
        // by getApprovedPosts keeps its old contents.
        approvedPosts = selected;
    }

    public List<ChimeInPost> getApprovedPosts() {
        return approvedPosts;
    }

    public String getTitle() {
        return feed != null ? feed.getFeedTitle() : null;
    }

    public String getCaption() {
        return feed != null ? feed.getFeedCaption() : null;
    }

    /**
     * The feed's large 16x9 image, or null when the feed has none.
     */
    public String getImageUrl() {
        ChimeInMedia media = feed != null ? feed.getMedia() : null;
        // Each link in the chain is checked, so missing media, rendition data or large 16x9
        // rendition all give null instead of a NullPointerException.
        if (media == null || media.getRenditionData() == null || media.getRenditionData().getLarge16x9() == null) {
            return null;
        }
        return media.getRenditionData().getLarge16x9().getUrl();
    }

    public String getUrl() {
        return feedUid;
    }
}
