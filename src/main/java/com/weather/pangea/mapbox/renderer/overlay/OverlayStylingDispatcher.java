package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;

import java.util.Collections;
import java.util.Map;

/**
 * A dispatcher that restyles dirty overlays through their associated
 * {@link OverlayStyleGroup} instances.
 */
class OverlayStylingDispatcher {

    /**
     * Stylers are looked up by exact runtime class, so a subclass with no entry of its own gets a
     * null styler.
     */
    private final Map<Class<? extends Overlay>, OverlayStyler<?>> stylers;

    /**
     * Constructs a new instance using the given mapping from {@link Overlay} class to associated
     * {@link OverlayStyler} for those types.
     *
     * @param stylers the provided stylers
     */
    OverlayStylingDispatcher(Map<Class<? extends Overlay>, OverlayStyler<?>> stylers) {
        this.stylers = Collections.unmodifiableMap(
                Preconditions.checkNotNull(stylers, "stylerMap cannot be null"));
    }

    /**
     * Restyles every dirty overlay that has a style group, descending into overlay groups.
     *
     * @return true if any top-level overlay was restyled
     */
    @SuppressWarnings("unchecked")
    boolean updateDirtyOverlays(Iterable<? extends Overlay> overlays, Style style,
                                Map<Overlay, OverlayStyleGroup> groups,
                                GeoJsonOverlaySource overlaySource) {
        boolean anyDirty = false;

        for (Overlay overlay : overlays) {
            if (!overlay.isDirty()) {
                continue;
            }

            // A dirty overlay with no style group is skipped and left dirty, so it is examined
            // again on the next call.
            OverlayStyleGroup styleGroup = groups.get(overlay);
            if (styleGroup == null) {
                continue;
            }

            // A group is never passed to a styler; only its children are restyled. A dirty group
            // still counts toward the result.
            if (overlay instanceof OverlayGroup) {
                OverlayGroup group = (OverlayGroup)overlay;
                updateDirtyOverlays(group.getOverlays(), style, groups, overlaySource);
            } else {
                styleGroup.update(overlay, style, overlaySource,
                        (OverlayStyler<Overlay>) stylers.get(overlay.getClass()));
            }

            anyDirty = true;
            // The flag is cleared only after restyling, so an exception leaves the overlay dirty.
            overlay.clearDirty();
        }

        return anyDirty;
    }
}
