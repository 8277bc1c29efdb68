/*
 * Turns a Facebook post into a child view chosen by its type string and puts it in place of a
 * placeholder. status, link and photo posts and video posts each get their own view class, and
 * each is given a FacebookPostPresenter built from the post. For a null post, an empty type or an
 * unknown type, the placeholder stays visible.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

import logging.Logger;

import net.telvanor.news.api.model.FacebookPost;

public class FacebookEmbedView extends FrameLayout {

    private final String logTag = FacebookEmbedView.class.getSimpleName();
    private View placeholder;
    private final FrameLayout contentContainer;

    public FacebookEmbedView(@NonNull Context context) {
        this(context, null);
    }

    public FacebookEmbedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.story_body_facebook_embed, this, true);
        placeholder = findViewById(R.id.embed_facebook_placeholder);
        contentContainer = findViewById(R.id.embed_facebook_content);
    }

    public void setPost(FacebookPost post) {
        // Returns before anything changes, so the placeholder remains shown.
        if (post == null || TextUtils.isEmpty(post.getType())){
            return;
        }

        String postType = post.getType();

        // A switch on a String compares with equals, so matching is case-sensitive: "Photo" goes
        // to the default branch.
        switch (postType){
            case "status": {
                FacebookStatusView facebookStatusView = new FacebookStatusView(getContext());
                facebookStatusView.setViewModel(new FacebookPostPresenter(post));
                showEmbed(facebookStatusView);
            }
            break;

            // Links are shown like photos
            case "link":
            case "photo": {
                FacebookPhotoView photoView = new FacebookPhotoView(getContext());
                photoView.setViewModel(new FacebookPostPresenter(post));
                showEmbed(photoView);
            }
            break;

            case "video": {
                FacebookVideoView videoView = new FacebookVideoView(getContext());
                videoView.setViewModel(new FacebookPostPresenter(post));
                showEmbed(videoView);
            }
            break;

            // Only logs; no child view is added and the placeholder stays visible.
            default:
                Logger.warn(logTag, "Unsupported Facebook Embed Type: " + post.getType());
                break;
        }
    }

    private void showEmbed(View v) {
        // Each call appends another child to the container. The placeholder is hidden only once an
        // embed has been added.
        contentContainer.addView(v);
        contentContainer.setVisibility(VISIBLE);
        placeholder.setVisibility(GONE);
    }
}
