/*
 * Displays a video embed as a thumbnail with a title and an optional caption, and starts the
 * in-app video player when the thumbnail is tapped. setViewModel either hides the whole view, when
 * the model, its thumbnail URL or its video URL is missing, or binds the texts, loads the
 * thumbnail and attaches the click handler. The click logs analytics, waits for the station id and
 * then passes the player model and analytics info to VideoPlayerActivity.
 */
package net.telvanor.news.view;

import imageloader.ImageLoader;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import app.core.PropertyManager;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.VideoPlayerActivity;

public class VideoEmbedView extends FrameLayout {

    private SinclairTextView titleView;
    private SinclairTextView captionView;
    private ImageView thumbnailView;

    public VideoEmbedView(Context context) {
        this(context, null);
    }

    public VideoEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.story_body_video_embed, this, true);

        titleView = findViewById(R.id.video_embed_title);
        thumbnailView = findViewById(R.id.video_embed_thumbnail);
        captionView = findViewById(R.id.video_embed_caption);
    }

    public void setViewModel(VideoEmbedHelper viewModel) {
        // A missing thumbnail URL or video URL hides the embed, and nothing else is bound in that
        // case.
        if (viewModel == null || TextUtils.isEmpty(viewModel.getThumbnailUrl()) || TextUtils.isEmpty(viewModel.getUrl())) {
            this.setVisibility(GONE);
            return;
        }

        titleView.setText(viewModel.getTitle());
        // The title also serves as the thumbnail's content description for accessibility, but only
        // when it is not empty.
        if (!TextUtils.isEmpty(viewModel.getTitle())) {
            thumbnailView.setContentDescription(viewModel.getTitle());

        }

        String cc = viewModel.getCaption();
        // The caption view is hidden when there is no caption, so it takes no space.
        if (!TextUtils.isEmpty(cc)) {
            captionView.setText(cc);
            captionView.setVisibility(VISIBLE);
        } else {
            captionView.setVisibility(GONE);
        }

        ImageLoader.with(getContext())
                .load(viewModel.getThumbnailUrl())
                .build()
                .into(thumbnailView);

        // Only the thumbnail is clickable, unlike the Townhall embed, which listens on its whole
        // view.
        thumbnailView.setOnClickListener(v -> onVideoClick(viewModel, v));

    }

    private void onVideoClick(VideoEmbedHelper viewModel, View view) {
        NewsApplication.getAnalytics(getContext()).trackEvent("Launch Video Embed", "Launch Video");

        PropertyManager.getInstance(getContext())
                .subscribeStationId(propertyId -> launchVideoPlayer(viewModel, propertyId));
    }

    /**
     * Declared to throw Exception, which the lambda passed to subscribeStationId is allowed to do.
     * The analytics info is built with the station id delivered there.
     */
    private void launchVideoPlayer(VideoEmbedHelper viewModel, String propertyId) throws Exception {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);

        intent.putExtra("model", viewModel.createPlayerModel());
        intent.putExtra("extra_analytics_info", viewModel.createAnalyticsInfo(propertyId));

        getContext().startActivity(intent);
    }
}
