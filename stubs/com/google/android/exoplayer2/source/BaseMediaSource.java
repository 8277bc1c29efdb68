// Stand-in for ExoPlayer 2.10's BaseMediaSource, the base of the stand-in progressive and HLS
// sources. Nothing is loaded or decoded: preparing reports a single period whose period has no
// tracks. Its length is a fixed placeholder, CONTENT_DURATION_US (30 seconds): the media is never
// read, and the app's player model carries only the URL (the teasers' own durations stay with the
// teasers), so no real length reaches the player.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class BaseMediaSource implements MediaSource {
    private static final long CONTENT_DURATION_US = 30_000_000L;

    private final Uri uri;

    protected BaseMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * This body is empty, so added listeners are dropped. ExoPlayer's BaseMediaSource keeps them
     * and sends them load events.
     */
    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
    }

    @Override
    public void prepareSource(SourceInfoRefreshListener listener, TransferListener mediaTransferListener) {
        // The timeline is reported at once, inside this call. ExoPlayer's sources report it only
        // after loading the media or manifest.
        listener.onSourceInfoRefreshed(this, new SinglePeriodTimeline(CONTENT_DURATION_US, true, false), null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return new MediaPeriod() {
            private long positionUs = startPositionUs;

            @Override
            public void prepare(Callback callback, long positionUs) {
                this.positionUs = positionUs;
                callback.onPrepared(this);
            }

            @Override
            public void maybeThrowPrepareError() {
            }

            @Override
            public TrackGroupArray getTrackGroups() {
                return new TrackGroupArray();
            }

            @Override
            public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                                     SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
                return positionUs;
            }

            @Override
            public void discardBuffer(long positionUs, boolean toKeyframe) {
            }

            @Override
            public long readDiscontinuity() {
                return C.TIME_UNSET;
            }

            @Override
            public long seekToUs(long positionUs) {
                this.positionUs = positionUs;
                return positionUs;
            }

            @Override
            public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
                return positionUs;
            }

            @Override
            public long getBufferedPositionUs() {
                return positionUs;
            }

            @Override
            public long getNextLoadPositionUs() {
                return positionUs;
            }

            @Override
            public boolean continueLoading(long positionUs) {
                // This never loads, so the buffered and next load positions just follow the last
                // prepare or seek position.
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

    /**
     * This body is empty. ExoPlayer's version drops the listener and releases the source once no
     * listeners remain.
     */
    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
    }
}
