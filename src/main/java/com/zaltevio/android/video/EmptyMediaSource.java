/*
 * Supplies a media source that finishes preparing at once with a zero-length timeline and hands
 * out periods that prepare immediately, expose no tracks and never load. The player drives it in
 * the usual order: prepareSource reports the timeline through the refresh listener, createPeriod
 * builds a fresh anonymous period, and that period's prepare callback fires synchronously, so
 * nothing is ever read. The listener, error and release hooks do nothing because the source holds
 * no state or resources.
 */
package com.zaltevio.android.video;

import android.os.Handler;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * This is a black hole media source: an empty timeline whose period has no tracks
 * */

public class EmptyMediaSource implements MediaSource {

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener) {

    }

    @Override
    public void prepareSource(SourceInfoRefreshListener sourceInfoRefreshListener, TransferListener transferListener) {
        // Reports synchronously inside prepareSource; the timeline has duration 0, is neither
        // seekable nor dynamic, and carries a null manifest.
        sourceInfoRefreshListener.onSourceInfoRefreshed(this, new SinglePeriodTimeline(0, false, false), null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        // A new period object per call; it keeps no fields, so releasePeriod has nothing to free.
        return new MediaPeriod() {
            @Override
            public void prepare(Callback callback, long positionUs) {
                callback.onPrepared(this);
            }

            @Override
            public void maybeThrowPrepareError() {

            }

            @Override
            public TrackGroupArray getTrackGroups() {
                // An empty group array leaves track selection nothing to choose, so selectTracks
                // leaves the stream arrays untouched and reports position 0.
                return new TrackGroupArray();
            }

            @Override
            public long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
                return 0;
            }

            @Override
            public void discardBuffer(long positionUs, boolean toKeyframe) {

            }

            @Override
            public long readDiscontinuity() {
                return 0;
            }

            @Override
            public long getBufferedPositionUs() {
                return 0;
            }

            @Override
            public long seekToUs(long positionUs) {
                // Every position query on this period, seeks included, answers 0 because the
                // timeline has zero length.
                return 0;
            }

            @Override
            public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
                return 0;
            }

            @Override
            public long getNextLoadPositionUs() {
                return 0;
            }

            @Override
            public boolean continueLoading(long positionUs) {
                // Returning false tells the player that no further loading will happen.
                return false;
            }

            @Override
            public void reevaluateBuffer(long positionUs) {

            }
        };
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener sourceInfoRefreshListener) {
    }

    @Override
    public void removeEventListener(MediaSourceEventListener mediaSourceEventListener) {
    }
}
