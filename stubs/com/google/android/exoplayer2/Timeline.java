// Stand-in for ExoPlayer 2.10's Timeline: the media structure a source reports once prepared.
package com.google.android.exoplayer2;

/**
 * ExoPlayer's Timeline is built from windows and periods; this one has neither.
 */
public abstract class Timeline {
    /** The duration of the media in microseconds, or C.TIME_UNSET when not known. */
    public abstract long getDurationUs();

    /**
     * The length of the ad the media opens with, in microseconds, or C.TIME_UNSET for none. This
     * stands in for the ad playback state an ads timeline carries; only the ads stand-in sets it.
     */
    public long getPrerollDurationUs() {
        return C.TIME_UNSET;
    }
}
