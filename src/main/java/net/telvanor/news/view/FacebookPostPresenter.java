/*
 * Wraps one FacebookPost and reads straight from it for binding. Only getImageUrl and hasMessage
 * add logic, and loadImage is a static helper that hands a url to ImageLoader.
 */
package net.telvanor.news.view;

import android.text.TextUtils;
import android.widget.ImageView;

import imageloader.ImageLoader;

import net.telvanor.news.api.model.FacebookPost;
import net.telvanor.news.api.model.FacebookUser;

/**
 * Exposes one Facebook post to the status, photo and video embeds.
 */
public class FacebookPostPresenter {
    private final FacebookPost post;

    public FacebookPostPresenter(FacebookPost post) {
        this.post = post;
    }

    public String getLinkUrl() {
        return post.getLink();
    }

    public String getPermalinkUrl() {
        return post.getPermalinkUrl();
    }

    /**
     * The full-size picture, or the small one when the post has no full-size picture.
     */
    public String getImageUrl() {
        // An empty or null full picture falls back to picture, which may itself be empty; the
        // fallback is never checked.
        return !TextUtils.isEmpty(post.getFullPicture()) ? post.getFullPicture() : post.getPicture();
    }

    public String getMessage() {
        return post.getMessage();
    }

    public boolean hasMessage() {
        // Null and "" both count as no message.
        return !TextUtils.isEmpty(post.getMessage());
    }

    public FacebookUser getAuthor() {
        return post.getUser();
    }

    /**
     * Nothing loads for an empty url.
     */
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The request uses the view's own context and loads into that view.
        ImageLoader.with(view.getContext()).load(url).into(view);
    }
}
