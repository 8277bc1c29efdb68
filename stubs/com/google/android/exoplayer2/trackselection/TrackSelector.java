// Stand-in for ExoPlayer 2.10's TrackSelector: chooses the tracks the player's renderers play.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
    /** Asks for the selection to be made again; the stand-in player has no renderers to reselect. */
    protected final void invalidate() {
    }
}
