/*
 * Runs two sync tasks in sequence. loadUsers fetches the users named in ids and keeps them in a
 * map keyed by user name. loadPosts then builds one post id per entry from that map, fetches those
 * posts and keeps them keyed by post id. getPostForEntry rebuilds the same key to find an entry's
 * post, so the users map must not change between loadPosts and the lookups, or the keys would no
 * longer match. Both maps start empty, never null.
 */
package net.telvanor.news.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.di.AppComponent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import net.telvanor.news.api.model.FacebookEntry;
import net.telvanor.news.api.model.FacebookPost;
import net.telvanor.news.api.model.FacebookUser;
import net.telvanor.news.sync.FacebookPostsSyncTask;
import net.telvanor.news.sync.FacebookUsersSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

/**
 * Loads the Facebook posts embedded in one story body. The users named in the embeds are looked up
 * first, because a post is requested by its author's id and its own id joined with "_".
 */
public class FacebookFeedPresenter {
    /**
     * Comma-separated field lists passed as the third argument of each task.
     */
    private static final String USER_FIELDS = "id,name,is_verified,link";
    private static final String POST_FIELDS = "id,type,object_id,full_picture,created_time,message,picture,link,permalink_url,from";

    SyncTaskFactory syncFactory;
    SyncTaskManager syncDispatcher;

    private final Scheduler scheduler;
    private final String ids;
    private final List<FacebookEntry> entries;
    /**
     * Empty maps instead of null let postId and getPostForEntry run before any load.
     */
    private Map<String, FacebookUser> users = Collections.emptyMap();
    private Map<String, FacebookPost> posts = Collections.emptyMap();

    /**
     * @param ids     the user names of the embeds, joined with commas
     * @param entries one entry per embed
     */
    public FacebookFeedPresenter(AppComponent component, Scheduler scheduler, String ids, List<FacebookEntry> entries) {
        // Fills syncFactory and syncDispatcher.
        component.inject(this);
        this.scheduler = scheduler;
        this.ids = ids;
        this.entries = entries;
    }

    public Observable<Map<String, FacebookUser>> loadUsers() {
        final FacebookUsersSyncTask task = syncFactory.createArticleTask(ids, null, USER_FIELDS);
        // doOnNext replaces the map on every emission, so the last one wins.
        return task.getObservable()
                .doOnSubscribe(disposable -> syncDispatcher.runTask(task))
                .doOnNext(loaded -> users = loaded)
                .subscribeOn(scheduler);
    }

    /**
     * Call after loadUsers has delivered, so each post id carries its author's id.
     */
    public Observable<Map<String, FacebookPost>> loadPosts() {
        List<String> postIds = new ArrayList<>();
        for (FacebookEntry entry : entries) {
            // With user name "news" resolving to id "123" and entry id "456", this adds "123_456";
            // all ids are then joined with commas into one request, and no entries give an empty
            // string.
            postIds.add(postId(entry));
        }
        final FacebookPostsSyncTask task = syncFactory.createChannelDetailsTask(TextUtils.join(",", postIds), null, POST_FIELDS);
        return task.getObservable()
                .doOnSubscribe(disposable -> syncDispatcher.runTask(task))
                .doOnNext(loaded -> posts = loaded)
                .subscribeOn(scheduler);
    }

    public List<FacebookEntry> getEntries() {
        return entries;
    }

    /**
     * Null until loadPosts has delivered, or when the response has no post for the entry.
     */
    public FacebookPost getPostForEntry(FacebookEntry entry) {
        // The key is rebuilt from the current users map, the same way loadPosts built it.
        return posts.get(postId(entry));
    }

    /**
     * A user name that the users lookup did not resolve is used as it is.
     */
    private String postId(FacebookEntry entry) {
        FacebookUser user = users.get(entry.getUsername());
        // If the user is missing or has an empty id, the user name stands in, so "news" and "456"
        // give "news_456".
        String userId = user != null && !TextUtils.isEmpty(user.getId()) ? user.getId() : entry.getUsername();
        return userId + "_" + entry.getEntryId();
    }
}
