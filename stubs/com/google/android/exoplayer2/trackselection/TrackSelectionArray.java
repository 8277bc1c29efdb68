// Stand-in for ExoPlayer 2.10's TrackSelectionArray: the selections for each renderer.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        // Keeps only the count. The library also keeps the selections and returns them through
        // get(index).
        this.length = trackSelections.length;
    }
}
