// Stand-in for ExoPlayer 2.10's IMA extension ImaAdsLoader. No ad server is reached: when its
// AdsMediaSource is prepared it loads one placeholder preroll for the ad tag, AD_DURATION_MS long,
// on the next turn of the main looper (the ads loaded listeners hear of the ads manager, the
// callbacks get onLoaded, and the media source learns the preroll's length, so the player makes the
// ad its first period). Like the extension, it follows the player's events to report the ad: when
// the player is ready and playing the ad the callbacks get onPlay (onResume after a pause) and the
// solid block with the word "Ad" is shown over the ad view group; a pause gives onPause; when the
// player moves on from the ad to the content the block goes and the callbacks get onEnded.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.PlaceholderAdView;

import java.util.ArrayList;
import java.util.List;

public final class ImaAdsLoader implements com.google.android.exoplayer2.source.ads.AdsLoader, Player.EventListener {
    static final long AD_DURATION_MS = 5000;

    private static final int AD_NONE = 0;
    private static final int AD_PLAYING = 1;
    private static final int AD_PAUSED = 2;

    private final Uri adTagUri;
    private final AdsLoader adsLoader;
    private final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;
    private ViewGroup adUiViewGroup;
    private View adView;
    private boolean loaded;
    private int adState = AD_NONE;

    /**
     * The context is never used. The extension uses it to create the IMA SDK's ads loader; here a
     * bare AdsLoader is made with no request settings.
     */
    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.adTagUri = adTagUri;
        this.adsLoader = new AdsLoader();
    }

    public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    public AdsLoader getAdsLoader() {
        return adsLoader;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
        player.addListener(this);
    }

    /** The preroll is loaded once; a source prepared again (a retry) goes straight to the content. */
    @Override
    public void start(EventListener eventListener, ViewGroup adUiViewGroup) {
        this.adUiViewGroup = adUiViewGroup;
        if (loaded || adTagUri == null) {
            eventListener.onPrerollLoaded(C.TIME_UNSET);
            return;
        }
        loaded = true;
        Log.d("ImaAdsLoader", "Requesting ads: " + adTagUri);
        handler.post(() -> {
            adsLoader.notifyAdsManagerLoaded();
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onLoaded();
            }
            // The reported preroll is always the fixed AD_DURATION_MS converted to microseconds
            // (5000 ms gives 5,000,000 us). The extension instead reports the length of whatever
            // ad the server returns.
            eventListener.onPrerollLoaded(AD_DURATION_MS * 1000);
        });
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (player == null || !player.isPlayingAd() || playbackState != Player.STATE_READY) {
            return;
        }
        if (playWhenReady && adState == AD_NONE) {
            adState = AD_PLAYING;
            showAdView();
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onPlay();
            }
        } else if (playWhenReady && adState == AD_PAUSED) {
            adState = AD_PLAYING;
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onResume();
            }
        } else if (!playWhenReady && adState == AD_PLAYING) {
            adState = AD_PAUSED;
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onPause();
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        if (player == null || player.isPlayingAd() || adState == AD_NONE) {
            return;
        }
        adState = AD_NONE;
        removeAdView();
        for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
            callback.onEnded();
        }
    }

    private void showAdView() {
        if (adUiViewGroup != null && adView == null) {
            adView = new PlaceholderAdView(adUiViewGroup.getContext());
            adUiViewGroup.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void removeAdView() {
        if (adView != null && adUiViewGroup != null) {
            adUiViewGroup.removeView(adView);
        }
        adView = null;
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        removeAdView();
        adUiViewGroup = null;
        adState = AD_NONE;
    }

    @Override
    public void release() {
        stop();
        if (player != null) {
            player.removeListener(this);
        }
        player = null;
        callbacks.clear();
    }
}
