// Stand-in for ExoPlayer 2.10's IMA extension ImaAdsLoader. No ad server is reached: when its
// AdsMediaSource is prepared it plays one placeholder ad for the ad tag, the solid block with the
// word "Ad" over the ad view group for AD_DURATION_MS, and reports it through the same listeners
// and callbacks a served ad goes through (ads manager loaded, loaded, play, ended). The player
// reports the ad while it plays; content plays after it as the AdsMediaSource gives it.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.PlaceholderAdView;

import java.util.ArrayList;
import java.util.List;

public final class ImaAdsLoader implements com.google.android.exoplayer2.source.ads.AdsLoader {
    static final long AD_DURATION_MS = 5000;

    private final Uri adTagUri;
    private final AdsLoader adsLoader;
    private final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;
    private ViewGroup adUiViewGroup;
    private View adView;
    private boolean played;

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
    }

    @Override
    public void start(ViewGroup adUiViewGroup) {
        this.adUiViewGroup = adUiViewGroup;
        if (played || adTagUri == null) {
            return;
        }
        played = true;
        ((SimpleExoPlayer) player).setPlayingAd(true);
        handler.post(() -> {
            adsLoader.notifyAdsManagerLoaded();
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onLoaded();
            }
            if (this.adUiViewGroup != null) {
                adView = new PlaceholderAdView(this.adUiViewGroup.getContext());
                this.adUiViewGroup.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
                callback.onPlay();
            }
            handler.postDelayed(this::endAd, AD_DURATION_MS);
        });
    }

    private void endAd() {
        removeAdView();
        ((SimpleExoPlayer) player).setPlayingAd(false);
        for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(callbacks)) {
            callback.onEnded();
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
    }

    @Override
    public void release() {
        stop();
        player = null;
        callbacks.clear();
    }
}
