// Stand-in for ExoPlayer 2.10's Timeline: the media structure a source reports once prepared.
package com.google.android.exoplayer2;

public abstract class Timeline {
    /** The duration of the media in microseconds, or C.TIME_UNSET when not known. */
    public abstract long getDurationUs();
}
