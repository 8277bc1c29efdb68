// Stand-in for ExoPlayer 2.10's AnalyticsListener: playback events for logging and analytics.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
    /**
     * Unlike ExoPlayer, there is no EventTime argument.
     */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }
}
