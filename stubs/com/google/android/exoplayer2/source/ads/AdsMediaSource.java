// Stand-in for ExoPlayer 2.10's AdsMediaSource: content with ads inserted by an AdsLoader. The
// ads loader is started on prepare; the content's timeline is handed on only once the loader has
// said what ad comes first, and then carries that preroll's length, so the player plays the ad and
// then the content.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class AdsMediaSource implements MediaSource, MediaSource.SourceInfoRefreshListener,
        AdsLoader.EventListener {

    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri);

        int[] getSupportedTypes();
    }

    private final MediaSource contentMediaSource;
    private final MediaSourceFactory adMediaSourceFactory;
    private final AdsLoader adsLoader;
    private final ViewGroup adUiViewGroup;
    private SourceInfoRefreshListener listener;
    private Timeline contentTimeline;
    private Object contentManifest;
    private boolean prerollKnown;
    private long prerollDurationUs = C.TIME_UNSET;

    public AdsMediaSource(MediaSource contentMediaSource, MediaSourceFactory adMediaSourceFactory,
                          AdsLoader adsLoader, ViewGroup adUiViewGroup) {
        this.contentMediaSource = contentMediaSource;
        // The ad media source factory is kept but never called. ExoPlayer's AdsMediaSource makes a
        // source for each ad with it.
        this.adMediaSourceFactory = adMediaSourceFactory;
        this.adsLoader = adsLoader;
        this.adUiViewGroup = adUiViewGroup;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        contentMediaSource.addEventListener(handler, eventListener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        contentMediaSource.removeEventListener(eventListener);
    }

    @Override
    public void prepareSource(SourceInfoRefreshListener listener, TransferListener mediaTransferListener) {
        this.listener = listener;
        adsLoader.start(this, adUiViewGroup);
        contentMediaSource.prepareSource(this, mediaTransferListener);
    }

    @Override
    public void onPrerollLoaded(long durationUs) {
        prerollKnown = true;
        prerollDurationUs = durationUs;
        maybePublishTimeline();
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
        contentTimeline = timeline;
        contentManifest = manifest;
        maybePublishTimeline();
    }

    private void maybePublishTimeline() {
        if (listener == null || contentTimeline == null || !prerollKnown) {
            return;
        }
        Timeline content = contentTimeline;
        long preroll = prerollDurationUs;
        // ExoPlayer publishes an ad timeline built from the loader's ad playback state. Here the
        // preroll is only a plain length.
        listener.onSourceInfoRefreshed(this, new Timeline() {
            @Override
            public long getDurationUs() {
                return content.getDurationUs();
            }

            @Override
            public long getPrerollDurationUs() {
                return preroll;
            }
        }, contentManifest);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        contentMediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Every period, the ad included, comes from the content source. ExoPlayer serves ad
        // periods from the ads' own sources.
        return contentMediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        contentMediaSource.releasePeriod(mediaPeriod);
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        // The listener argument is ignored.
        contentMediaSource.releaseSource(this);
        adsLoader.stop();
        this.listener = null;
        contentTimeline = null;
        prerollKnown = false;
    }
}
