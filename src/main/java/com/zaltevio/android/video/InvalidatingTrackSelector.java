/*
 * Subclasses DefaultTrackSelector only to expose its protected invalidate(), which
 * AdVideoPlayer.restart calls to force track selection to run again.
 */
package com.zaltevio.android.video;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

public class InvalidatingTrackSelector extends DefaultTrackSelector {
    public InvalidatingTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        super(trackSelectionFactory);
    }

    public void invalidateSelection() {
        invalidate();
    }
}
