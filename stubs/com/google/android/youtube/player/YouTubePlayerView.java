// Stand-in for the YouTube Android Player API's YouTubePlayerView. It plays nothing: initialize
// hands the listener, on the next turn of the main loop, a player that keeps the video it was
// asked to load and its fullscreen flags until released.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored, and initialization always succeeds in this stub; the API can
        // report failures such as SERVICE_MISSING or an invalid developer key.
        handler.post(() -> listener.onInitializationSuccess(this, new ViewPlayer(), false));
    }

    private static final class ViewPlayer implements YouTubePlayer {
        private int fullscreenControlFlags;
        private String videoId;

        @Override
        public void setFullscreenControlFlags(int flags) {
            fullscreenControlFlags = flags;
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            fullscreenControlFlags |= flag;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void release() {
            videoId = null;
        }
    }
}
