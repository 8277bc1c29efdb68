// Stand-in for ExoPlayer 2.10's MediaPeriod: one period of a source, with its tracks.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.io.IOException;

public interface MediaPeriod {

    /**
     * ExoPlayer's callback also hears onContinueLoadingRequested; here it has only onPrepared.
     */
    interface Callback {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void prepare(Callback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                      boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
