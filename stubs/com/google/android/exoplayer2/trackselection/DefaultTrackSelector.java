// Stand-in for ExoPlayer 2.10's DefaultTrackSelector: keeps the selection parameters (disabled
// renderers and per-renderer overrides) the app sets.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class DefaultTrackSelector extends MappingTrackSelector {

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
        }
    }

    public static class Parameters {
        final SparseBooleanArray rendererDisabledFlags;
        final SparseArray<SelectionOverride> selectionOverrides;

        Parameters(SparseBooleanArray rendererDisabledFlags, SparseArray<SelectionOverride> selectionOverrides) {
            this.rendererDisabledFlags = rendererDisabledFlags;
            this.selectionOverrides = selectionOverrides;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {
        private final SparseBooleanArray rendererDisabledFlags;
        private final SparseArray<SelectionOverride> selectionOverrides;

        ParametersBuilder(Parameters initial) {
            rendererDisabledFlags = initial.rendererDisabledFlags.clone();
            selectionOverrides = initial.selectionOverrides.clone();
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            rendererDisabledFlags.put(rendererIndex, disabled);
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            // The groups argument is ignored, so a renderer keeps only one override. ExoPlayer
            // keys overrides by both renderer and track groups.
            selectionOverrides.put(rendererIndex, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            selectionOverrides.remove(rendererIndex);
            return this;
        }

        public Parameters build() {
            return new Parameters(rendererDisabledFlags.clone(), selectionOverrides.clone());
        }
    }

    private Parameters parameters = new Parameters(new SparseBooleanArray(), new SparseArray<>());
    /**
     * This is kept but never used, because this stub selects no tracks.
     */
    private final TrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        parameters = parametersBuilder.build();
        invalidate();
    }
}
