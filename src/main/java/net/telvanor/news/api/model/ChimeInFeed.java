/*
 * Feed summary with a title, caption, status, post count, one media item and a list of posts.
 * posts starts as an empty list. postCount is stored on its own and is not computed from that
 * list.
 */
package net.telvanor.news.api.model;

import java.util.ArrayList;
import java.util.List;

public class ChimeInFeed {

    private String feedTitle;
    private String feedCaption;
    private String feedStatus;
    private int postCount;
    private ChimeInMedia media;
    private List<ChimeInPost> posts = new ArrayList<>();

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getFeedCaption() { return feedCaption; }

    public String getFeedStatus() { return feedStatus; }

    public int getPostCount() {
        return postCount;
    }

    public ChimeInMedia getMedia() {
        return media;
    }

    public List<ChimeInPost> getPosts() {
        return posts;
    }
}
