// Stand-in for ExoPlayer 2.10's ads.AdsLoader: loads the ads an AdsMediaSource plays.
package com.google.android.exoplayer2.source.ads;

import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

public interface AdsLoader {

    /** Told by the loader, on the player's looper, what the ads are once they are known. */
    interface EventListener {
        /** The length of the ad before the content in microseconds, or C.TIME_UNSET for none. */
        void onPrerollLoaded(long durationUs);
    }

    /**
     * ExoPlayer's interface also has setSupportedContentTypes and handlePrepareError.
     */
    void setPlayer(Player player);

    void release();

    /** Called by AdsMediaSource when it is prepared: ads are shown over the given view group. */
    void start(EventListener eventListener, ViewGroup adUiViewGroup);

    /** Called by AdsMediaSource when it is released. */
    void stop();
}
