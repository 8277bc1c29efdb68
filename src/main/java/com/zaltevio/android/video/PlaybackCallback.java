/*
 * Callback pair for playback starting and stopping.
 */
package com.zaltevio.android.video;

public interface PlaybackCallback {
    void onPlaybackStart();
    void onPlaybackStop();
}
