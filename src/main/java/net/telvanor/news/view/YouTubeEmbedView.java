/*
 * Builds a video embed frame for a YouTube video: the constructor inflates the shared video embed
 * layout and hides its title and caption, setModel then puts the generic video icon in the
 * thumbnail and wires the tap, and the tap starts the player activity with the video id as an
 * extra.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.activity.YouTubePlayerActivity;
import net.telvanor.news.api.model.YouTubeEmbedModel;

/**
 * A YouTube video inside a story, shown in the video embed's frame. Tapping it opens
 * YouTubePlayerActivity on the video.
 */
public class YouTubeEmbedView extends FrameLayout {

    private final ImageView thumbnailView;

    public YouTubeEmbedView(Context context) {
        super(context);

        // attachToRoot is true, so the layout's views become children of this frame and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.story_body_video_embed, this, true);
        thumbnailView = findViewById(R.id.video_embed_thumbnail);
        findViewById(R.id.video_embed_title).setVisibility(GONE);
        findViewById(R.id.video_embed_caption).setVisibility(GONE);
    }

    /**
     * Without a video id the embed is hidden.
     */
    public void setModel(YouTubeEmbedModel model) {
        if (model == null || TextUtils.isEmpty(model.getVideoId())) {
            setVisibility(GONE);
            return;
        }

        // The thumbnail shows a fixed drawable, not an image of the video itself.
        thumbnailView.setImageResource(R.drawable.ic_video);
        thumbnailView.setOnClickListener(v -> openPlayer(model, v));
    }

    private void openPlayer(YouTubeEmbedModel model, View view) {
        Intent intent = new Intent(getContext(), YouTubePlayerActivity.class);
        // The id is read from the model when the tap happens, not when the listener was set.
        intent.putExtra("extra_youtube_video_id", model.getVideoId());
        getContext().startActivity(intent);
    }
}
