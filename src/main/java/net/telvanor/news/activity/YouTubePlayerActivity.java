/*
 * Plays one YouTube video in a data-bound YouTubePlayerView. The video id comes from the intent on
 * first launch or from saved state after recreation. The view is initialized with this activity as
 * its listener; on success the player is stored, given fullscreen flags and loaded with the id.
 * The player is released in onDestroy.
 */
package net.telvanor.news.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import app.databinding.YouTubeBaseBinding;
import logging.Logger;

/**
 * Displays embedded YouTube video player
 */
public class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener  {

    private static final String TAG = YouTubePlayerActivity.class.getSimpleName();

    private YouTubePlayer youTubePlayer;

    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YouTubeBaseBinding youTubeBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_player);

        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("extra_youtube_video_id");
        } else {
            videoId = getIntent().getStringExtra("extra_youtube_video_id");
        }

        YouTubePlayerView youTubeView = youTubeBaseBinding.youtubePlayer;

        // initialize YouTube Player
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;

        // set fullscreen support
        youTubePlayer.setFullscreenControlFlags(1);
        // setFullscreenControlFlags replaces the whole flag set, so it must come before
        // addFullscreenControlFlag, which adds one more flag to that set.
        youTubePlayer.addFullscreenControlFlag(8);

        // load the video unless the player was restored
        if (!wasRestored) {
            // A restored player resumes the earlier video on its own; loading it again would
            // restart playback.
            youTubePlayer.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Failure is only logged; the activity stays open with an empty player, and youTubePlayer
        // stays null.
        Logger.debug(TAG, "YouTube Player Initialization Failed: " + youTubeInitializationResult.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("extra_youtube_video_id", videoId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (youTubePlayer != null) {
            // The player is null when initialization never succeeded; otherwise it is released
            // before the activity is destroyed.
            youTubePlayer.release();
        }

        super.onDestroy();
    }
}
