/*
 * Keeps the overlays shown on a Mapbox map in an ordered list and, once a Style is set, builds an
 * OverlayStyleGroup for each styled overlay, stores it in a weakly keyed map and attaches its
 * layers to a root LayerGroup. Adding, removing and replacing overlays change the list and then
 * refresh the shared GeoJsonOverlaySource, while refresh() restyles only overlays marked dirty,
 * through the dispatcher. A group gets a nested LayerGroup and every descendant gets its own map
 * entry, so most operations recurse through OverlayGroup children. setStyle(null) discards all
 * style-bound state but keeps the list, and a later non-null style rebuilds every overlay from it.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An implementation of {@link RuntimeOverlayManager} that renders overlays through Mapbox,
 * keeping an {@link OverlayStyleGroup} for each styled {@link Overlay}.
 */
class MapboxOverlayManager implements RuntimeOverlayManager {

    /**
     * Root layer group: top-level overlays attach here, while the children of a group attach to
     * the nested layer group of their parent's style group.
     */
    private final LayerGroup layerGroup = new LayerGroup();

    /**
     * Style state for each overlay, including every child of a group. Weak keys let an entry go
     * once its overlay is otherwise unreferenced, and the whole map is cleared when the style is
     * removed.
     */
    private final Map<Overlay, OverlayStyleGroup> overlayStates = new WeakHashMap<>();
    /**
     * Ordered top-level overlays. They are kept while no style is loaded so that setStyle can
     * build their layers later.
     */
    private final List<Overlay> overlays = new ArrayList<>();
    private final SymbolCache symbolCache = new SymbolCache();
    /**
     * One styler per concrete overlay class, looked up by exact getClass(), so a subclass without
     * its own entry gets no styler. The same map is shared with the dispatcher and the search
     * iterators.
     */
    private final Map<Class<? extends Overlay>, OverlayStyler<?>> stylers;

    private final GeoJsonOverlaySource renderContext;
    private final OverlayStylingDispatcher dispatcher;

    /**
     * Null until setStyle supplies a style, and null again after detach or setStyle(null); no
     * layers are built while it is null.
     */
    private Style style;

    /**
     * Constructs a new instance ready to begin styling overlays.
     *
     * @param context the context used to generate the styling for each overlay
     */
    MapboxOverlayManager(Context context) {
        // The symbol cache given to the stylers here is the same one reset when the style is
        // removed.
        this.stylers = OverlayRuntimeStylers.createStylerMap(symbolCache, context, new LayerFactory());
        this.renderContext = new GeoJsonOverlaySource();
        this.dispatcher = new OverlayStylingDispatcher(stylers);
    }

    @Override
    public void addOverlays(Collection<? extends Overlay> overlays) {
        addAndRender(overlays);
        // The source is refreshed even when no style is loaded and nothing was built.
        renderContext.refresh();
    }

    private void addAndRender(Collection<? extends Overlay> newOverlays) {
        overlays.addAll(newOverlays);

        // Layers are only created once a style is loaded
        if (style != null) {
            applyOverlays(newOverlays, style, layerGroup);
        }
    }

    @Override
    public void removeOverlays(Collection<? extends Overlay> overlays) {
        // Layers are detached before the overlays leave the list, and their style-group entries
        // stay in the weak map.
        detachLayers(overlays);
        this.overlays.removeAll(overlays);
        renderContext.refresh();
    }

    @Override
    public void clearOverlays() {
        resetState();
        renderContext.refresh();
    }

    private void resetState() {
        // Empties the root layer group, the list and the source's features but keeps the style and
        // overlayStates, so an overlay added again finds its old style group and is updated rather
        // than rebuilt.
        layerGroup.clearChildren();
        overlays.clear();
        renderContext.clearFeatures();
    }

    @Override
    public void refresh() {
        // The dispatcher returns true only when some top-level dirty overlay that has a style
        // group was restyled, so the source is refreshed only then.
        if (style != null && dispatcher.updateDirtyOverlays(
                overlays, style, overlayStates, renderContext)) {
            renderContext.refresh();
        }
    }

    @Override
    public void setOverlays(Collection<? extends Overlay> overlays) {

        // Only when containsSame reports false is everything cleared and the new collection built
        // from scratch; otherwise the call does nothing.
        if (!CollectionUtils.containsSame(overlays, this.overlays)) {
            resetState();
            addAndRender(overlays);
            renderContext.refresh();
        }

    }

    @Override
    public void detach() {
        // The source is removed from the style only when a style is set; overlayStates is left
        // unchanged.
        resetState();
        if (style != null) {
            renderContext.removeSource(style);
            this.style = null;
        }
    }

    @Override
    public LayerGroup getLayerGroup() {
        return layerGroup;
    }

    @Override
    public void recycle() {
        renderContext.refreshIfChanged();
    }

    @Override
    public Iterator<OverlaySearchUnit> searchIterator(float zoomLevel, boolean visibleOnly) {
        return SearchableOverlayIterator.createIterator(overlays, overlayStates, stylers,
                300, zoomLevel, visibleOnly);
    }

    @Override
    public Iterator<OverlaySearchUnit> reverseSearchIterator(
            float zoomLevel, boolean visibleOnly) {
        return SearchableOverlayIterator.createReverseIterator(overlays, overlayStates, stylers,
                300, zoomLevel, visibleOnly);
    }

    @Override
    public void setOpacity(float opacity) {
        // A value outside 0 to 1 throws before any styler is changed.
        Preconditions.checkArgument(opacity >= 0f && opacity <= 1f,
                "opacity %s must be between 0.0 and 1.0", opacity);

        for (OverlayStyler<?> styler : stylers.values()) {
            styler.setOpacity(opacity);
        }

        // Each stored entry is restyled in place, which reaches group children directly because
        // they hold their own entries.
        for (Map.Entry<Overlay, OverlayStyleGroup> overlayStyleGroupEntry
                : overlayStates.entrySet()) {

            if (overlayStyleGroupEntry.getKey() instanceof OverlayGroup) {
                // Ignore, group children have their own entries
                continue;
            }

            // Raw type so that updateStyling accepts any overlay. The lookup would give null for a
            // class with no styler, but such overlays never get an entry because addOverlay
            // returns before storing one.
            OverlayStyler styler = stylers.get(overlayStyleGroupEntry.getKey().getClass());
            overlayStyleGroupEntry.getValue().updateStyling(overlayStyleGroupEntry.getKey(), style, styler);
        }
    }

    /**
     * Top-level overlays call remove on their style group, while descendants call removeFeature
     * through detachChildLayers; both walk the whole group tree.
     */
    private void detachLayers(Iterable<? extends Overlay> overlays) {
        for (Overlay overlay : overlays) {
            OverlayStyleGroup styleGroup = overlayStates.get(overlay);

            if (styleGroup != null) {
                styleGroup.remove(renderContext);
            }

            if (overlay instanceof OverlayGroup) {
                OverlayGroup group = (OverlayGroup)overlay;
                detachChildLayers(group.getOverlays());
            }
        }
    }

    private void detachChildLayers(Iterable<? extends Overlay> overlays) {
        for (Overlay overlay : overlays) {
            OverlayStyleGroup styleGroup = overlayStates.get(overlay);

            if (styleGroup != null) {
                styleGroup.removeFeature(renderContext);
            }

            if (overlay instanceof OverlayGroup) {
                OverlayGroup group = (OverlayGroup)overlay;
                detachChildLayers(group.getOverlays());
            }
        }
    }

    /**
     * Overlays that already have an entry are updated rather than recreated. The dirty flag is
     * cleared for each overlay, including one whose class has no styler and so got no entry.
     */
    private void applyOverlays(Iterable<? extends Overlay> overlays, Style style,
                               LayerGroup layerGroup) {

        for (Overlay o : overlays) {
            OverlayStyleGroup group = overlayStates.get(o);
            if (group == null) {
                addOverlay(o, style, layerGroup);
            } else {
                updateOverlay(o, group, style, layerGroup);
            }
            o.clearDirty();
        }
    }

    /**
     * A group restyles all of its descendants whatever its own dirty flag says, whereas a leaf is
     * restyled only when dirty. In both cases the style group is added back to the given layer
     * group, which matters after resetState has emptied it.
     */
    private void updateOverlay(Overlay o, OverlayStyleGroup group, Style style,
                               LayerGroup layerGroup) {
        if (o instanceof OverlayGroup) {
            OverlayGroup overlayGroup = (OverlayGroup)o;
            // It's possible that the group has been marked dirty, via a child or itself
            // Re-style all of the children
            addMissingChildren(overlayGroup.getOverlays(), style, group.getLayerGroup());
            restyleOverlays(overlayGroup.getOverlays(), style);
        } else if (o.isDirty()) {
            OverlayStyler styler = stylers.get(o.getClass());
            group.update(o, style, renderContext, styler);
        }

        group.addTo(layerGroup, renderContext);
    }

    /**
     * Children without an entry are built into the parent's nested layer group; a child that is a
     * group and already has an entry is searched for missing children of its own.
     */
    private void addMissingChildren(Iterable<Overlay> children, Style style,
                                    LayerGroup layerGroup) {
        for (Overlay child : children) {
            OverlayStyleGroup childGroup = overlayStates.get(child);
            if (childGroup == null) {
                applyOverlays(Collections.singletonList(child), style, layerGroup);
            } else if (child instanceof OverlayGroup) {
                addMissingChildren(((OverlayGroup)child).getOverlays(), style,
                        childGroup.getLayerGroup());
            }
        }
    }

    /**
     * Dirty descendants are restyled and clean ones get refreshFeature. Recursion continues into
     * subgroups even when the group itself has no entry.
     */
    private void restyleOverlays(Iterable<Overlay> os, Style style) {
        for (Overlay o : os) {
            OverlayStyleGroup overlayGroup = overlayStates.get(o);
            if (overlayGroup != null) {
                if (o.isDirty()) {
                    overlayGroup.update(o, style, renderContext, (OverlayStyler) stylers.get(o.getClass()));
                } else {
                    overlayGroup.refreshFeature(renderContext);
                }
            }

            if (o instanceof OverlayGroup) {
                OverlayGroup childOverlayGroup = (OverlayGroup)o;
                restyleOverlays(childOverlayGroup.getOverlays(), style);
            }
        }
    }

    private void addOverlay(Overlay overlay, Style style, LayerGroup layerGroup) {
        OverlayStyleGroup group;

        // The children are applied before the group's own entry is stored and its layer group
        // attached.
        if (overlay instanceof OverlayGroup) {
            // A group needs to have its own nested layer group ready to use for each child
            group = OverlayStyleGroup.createEmpty();
            LayerGroup overlayLayerGroup = group.getLayerGroup();
            applyOverlays(((OverlayGroup)overlay).getOverlays(), style, overlayLayerGroup);
        } else {
            OverlayStyler styler = stylers.get(overlay.getClass());
            if (styler == null) {
                return; // No styler for this overlay type
            }
            // Leaf style groups build their layers against the shared source id.
            group = OverlayStyleGroup.create(
                    overlay, style, renderContext.getSourceId(), renderContext, styler);
        }

        overlayStates.put(overlay, group);
        group.addTo(layerGroup, renderContext);
    }

    @Override
    public void setStyle(Style style, MapboxMap mapboxMap) {
        this.style = style;
        // A null style drops all style-bound state but keeps the overlay list. The next non-null
        // style finds no entries, so every overlay goes through addOverlay again.
        if (style == null) {
            this.layerGroup.invalidate();
            this.overlayStates.clear();
            this.symbolCache.reset();
            renderContext.detach();
        } else {
            // The source is attached to the map before overlays are applied, and it is refreshed
            // once after all of them are built.
            renderContext.attach(mapboxMap, style);
            applyOverlays(overlays, style, layerGroup);
            renderContext.refresh();
        }
    }

}
