// Stand-in for the YouTube Android Player API's YouTubePlayer: the player handed to
// OnInitializedListener, with the calls the app makes.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    void setFullscreenControlFlags(int flags);

    void addFullscreenControlFlag(int flag);

    void loadVideo(String videoId);

    void release();
}
