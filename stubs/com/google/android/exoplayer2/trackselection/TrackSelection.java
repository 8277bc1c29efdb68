// Stand-in for ExoPlayer 2.10's TrackSelection: the tracks chosen from one group.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
