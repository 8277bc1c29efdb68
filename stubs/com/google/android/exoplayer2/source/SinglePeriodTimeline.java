// Stand-in for ExoPlayer 2.10's SinglePeriodTimeline: a timeline of one period.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {
    private final long durationUs;
    private final boolean isSeekable;
    private final boolean isDynamic;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        this.durationUs = durationUs;
        // The seekable and dynamic flags are kept but never reported.
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
