// Stand-in for ExoPlayer 2.10's MediaSource: prepares a timeline and hands out media periods.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public interface MediaSource {

    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);
    }

    /**
     * ExoPlayer's ids also carry ad group and ad indices and a window sequence number. This one
     * holds only the period uid.
     */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    void prepareSource(SourceInfoRefreshListener listener, TransferListener mediaTransferListener);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(SourceInfoRefreshListener listener);
}
