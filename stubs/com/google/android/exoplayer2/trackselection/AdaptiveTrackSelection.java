// Stand-in for ExoPlayer 2.10's AdaptiveTrackSelection: a selection that adapts to bandwidth.
package com.google.android.exoplayer2.trackselection;

/**
 * Selects nothing and has no bandwidth logic.
 */
public class AdaptiveTrackSelection implements TrackSelection {
    public static class Factory implements TrackSelection.Factory {
        public Factory() {
        }
    }
}
