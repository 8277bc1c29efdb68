// Stand-in for ExoPlayer 2.10's TrackGroupArray: the track groups of a period.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray() {
        // This is always empty, since it takes no track groups.
        this.length = 0;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
