// Stand-in for ExoPlayer 2.10's AdsMediaSource: content with ads inserted by an AdsLoader. The
// content source plays as it is; the ads loader is started on prepare and shows its ads over the
// ad view group itself.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class AdsMediaSource implements MediaSource, MediaSource.SourceInfoRefreshListener {

    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri);

        int[] getSupportedTypes();
    }

    private final MediaSource contentMediaSource;
    private final MediaSourceFactory adMediaSourceFactory;
    private final AdsLoader adsLoader;
    private final ViewGroup adUiViewGroup;
    private SourceInfoRefreshListener listener;

    public AdsMediaSource(MediaSource contentMediaSource, MediaSourceFactory adMediaSourceFactory,
                          AdsLoader adsLoader, ViewGroup adUiViewGroup) {
        this.contentMediaSource = contentMediaSource;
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
        adsLoader.start(adUiViewGroup);
        contentMediaSource.prepareSource(this, mediaTransferListener);
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
        listener.onSourceInfoRefreshed(this, timeline, manifest);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        contentMediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return contentMediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        contentMediaSource.releasePeriod(mediaPeriod);
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        contentMediaSource.releaseSource(this);
        adsLoader.stop();
        this.listener = null;
    }
}
