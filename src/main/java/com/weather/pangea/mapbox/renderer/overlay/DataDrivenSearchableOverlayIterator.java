/*
 * Flattens a tree of overlays into a list and walks the map's overlay layers in style order,
 * yielding for each layer the overlays drawn there that are opaque enough to hit. The two
 * factories differ only in direction: create walks layers and overlays forward, and createReversed
 * walks both backward. Each getNext call pulls the next layer index, rescans the whole flat list
 * with that layer's filter, and skips layers whose filter matches nothing. The layer order is
 * fixed when the iterator is built, so later changes to the style order do not affect an iterator
 * that already exists.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.MultiPolygonPath;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.PolygonPath;
import com.weather.pangea.util.ReverseListIterable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Overlay search iterator whose units each name one layer key. The units are built lazily from a
 * flat overlay list and a precomputed sequence of layer indices.
 */
class DataDrivenSearchableOverlayIterator extends OverlaySearchIterator {

    private final OverlayLayers layers;
    /**
     * Flat list of leaf overlays, reversed for createReversed. Every filter method rescans all of
     * it.
     */
    private final Iterable<Overlay> overlays;

    /**
     * Yields indices from 0 to 8, as built by layerIndices. It is consumed once, so the iterator
     * cannot restart.
     */
    private final Iterator<Integer> layerIterator;
    /**
     * Threshold that a style's opacity must strictly exceed. With 0, overlays that are fully
     * transparent are left out.
     */
    private final float minOpacity;


    private DataDrivenSearchableOverlayIterator(OverlayLayers layers,
                                        Iterable<Overlay> overlays,
                                        Iterator<Integer> layerIterator,
                                        float minOpacity) {
        this.layers = layers;
        this.overlays = overlays;
        this.layerIterator = layerIterator;
        this.minOpacity = minOpacity;
    }

    static Iterator<OverlaySearchUnit> create(OverlayLayers layers,
                                              Iterable<Overlay> overlays,
                                              float minOpacity,
                                              boolean clickable) {
        // Groups are flattened before filtering, and the clickable flag is applied only to leaf
        // overlays.
        List<Overlay> flatOverlays = collectOverlays(overlays, new ArrayList<Overlay>(), clickable);
        return new DataDrivenSearchableOverlayIterator(layers,
                flatOverlays,
                layerIndices(layers.getStyleOrder()).iterator(),
                minOpacity);
    }

    static Iterator<OverlaySearchUnit> createReversed(OverlayLayers layers,
                                                      Iterable<Overlay> overlays,
                                                      float minOpacity,
                                                      boolean clickable) {
        // Both the overlays and the layer indices are reversed here. Layers therefore come in
        // reverse style order, and within each unit the overlays run from last to first.
        List<Overlay> flatOverlays = collectOverlays(overlays, new ArrayList<Overlay>(), clickable);
        return new DataDrivenSearchableOverlayIterator(layers,
                new ReverseListIterable<>(flatOverlays),
                new ReverseListIterable<>(layerIndices(layers.getStyleOrder())).iterator(),
                minOpacity);
    }

    // Layer indices: 0-1 polygon fills, 2-3 polygon strokes, 4-5 polylines, 6 circles, 7 icons, 8 text
    private static List<Integer> layerIndices(OverlayStyleOrder styleOrder) {
        // Each style type adds a fixed run of indices. For example, the order [POLYGON, ICON]
        // gives [0,1,2,3,7], and createReversed visits 7,3,2,1,0. A type missing from the order is
        // never searched, and a type listed twice is searched twice.
        List<Integer> layerIndices = new ArrayList<>(9);
        for (OverlayStyleType type : styleOrder.getOrder()) {
            switch (type) {
                case POLYGON:
                    layerIndices.add(0);
                    layerIndices.add(1);
                    layerIndices.add(2);
                    layerIndices.add(3);
                    break;
                case POLYLINE:
                    layerIndices.add(4);
                    layerIndices.add(5);
                    break;
                case CIRCLE:
                    layerIndices.add(6);
                    break;
                case ICON:
                    layerIndices.add(7);
                    break;
                case TEXT:
                    layerIndices.add(8);
                    break;
                default:
                    throw new IllegalArgumentException("OverlayStyleType [" + type +
                            "] isn't supported");
            }
        }
        return layerIndices;
    }

    /**
     * Recursive depth-first flatten that appends into the shared list it was given. Group objects
     * are never added themselves, only their descendants. A group's own clickability is not
     * checked, so a clickable leaf inside a group still qualifies.
     */
    private static List<Overlay> collectOverlays(Iterable<Overlay> overlays,
                                                 List<Overlay> current,
                                                 boolean clickableOnly) {
        for (Overlay overlay : overlays) {
            if (overlay instanceof OverlayGroup) {
                collectOverlays(((OverlayGroup)overlay).getOverlays(), current, clickableOnly);
            } else if (!clickableOnly || overlay.isClickable()){
                current.add(overlay);
            }
        }
        return current;
    }

    @Override
    protected OverlaySearchUnit getNext() {
        // Loops past layers whose filter returns nothing, so an empty unit is never returned. The
        // method returns null once the indices run out.
        while (layerIterator.hasNext()) {
            int nextLayerIndex = layerIterator.next();
            final String layerKey;
            final List<Overlay> searchableOverlays;

            // The cases pair each index with its layer and filter. Both 4 and 5 use the
            // unfilled-path filter, 2 and 3 use the filled-path filter, and 0 and 1 use the
            // polygon-fill filter. As a result, the same overlays can appear in two consecutive
            // units under different layer keys.
            switch (nextLayerIndex) {
                case 5:
                    layerKey = layers.getPolylineLayer().d();
                    searchableOverlays = strokedPathOverlays();
                    break;
                case 4:
                    layerKey = layers.getPolylinePatternLayer().d();
                    searchableOverlays = strokedPathOverlays();
                    break;
                case 3:
                    layerKey = layers.getPolygonStrokeLayer().d();
                    searchableOverlays = filledPathOverlays();
                    break;
                case 2:
                    layerKey = layers.getPolygonPatternStrokeLayer().d();
                    searchableOverlays = filledPathOverlays();
                    break;
                case 1:
                    layerKey = layers.getPolygonFillLayer().d();
                    searchableOverlays = polygonFillOverlays();
                    break;
                case 0:
                    layerKey = layers.getPolygonPatternFillLayer().d();
                    searchableOverlays = polygonFillOverlays();
                    break;
                case 6:
                    layerKey = layers.getCircleLayer().d();
                    searchableOverlays = circleOverlays();
                    break;
                case 7:
                    layerKey = layers.getIconLayer().d();
                    searchableOverlays = iconOverlays();
                    break;
                case 8:
                    layerKey = layers.getTextLayer().d();
                    searchableOverlays = textOverlays();
                    break;
                default:
                    throw new IllegalArgumentException("Layer type [" + nextLayerIndex +
                            "] isn't supported");
            }

            if (!searchableOverlays.isEmpty()) {
                // A new single-key unit is built for each layer, wrapping the freshly built
                // overlay list.
                return new OverlaySearchUnit(new String[] { layerKey }, searchableOverlays);
            }
        }

        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Cannot remove with a " +
                DataDrivenSearchableOverlayIterator.class.getSimpleName());
    }

    /**
     * Matches PolygonPath and MultiPolygonPath only, judged by fill opacity. Polyline paths never
     * qualify here, even when they are filled.
     */
    private List<Overlay> polygonFillOverlays() {
        List<Overlay> current = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof PolygonPath || overlay instanceof MultiPolygonPath) {
                Path pathOverlay = (Path) overlay;
                if (pathOverlay.getFillStyle().getOpacity() > minOpacity) {
                    current.add(pathOverlay);
                }
            }
        }
        return current;
    }

    /**
     * Matches any Path that is filled and whose stroke opacity exceeds the threshold. Fill opacity
     * plays no part in this filter.
     */
    private List<Overlay> filledPathOverlays() {
        List<Overlay> current = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Path) {
                Path path = (Path) overlay;
                if (path.isFilled() && path.getStrokeStyle().getOpacity() > minOpacity) {
                    current.add(path);
                }
            }
        }
        return current;
    }

    /**
     * This is the complement of filledPathOverlays on isFilled, so a given Path is stroke-searched
     * by exactly one of the two filters.
     */
    private List<Overlay> strokedPathOverlays() {
        List<Overlay> current = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Path) {
                Path path = (Path) overlay;
                if (!path.isFilled() && path.getStrokeStyle().getOpacity() > minOpacity) {
                    current.add(path);
                }
            }
        }
        return current;
    }

    private List<Overlay> circleOverlays() {
        List<Overlay> current = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof CircleMarker) {
                CircleMarker marker = (CircleMarker) overlay;
                if (marker.getFillStyle().getOpacity() > minOpacity) {
                    current.add(marker);
                }
            }
        }
        return current;
    }

    private List<Overlay> iconOverlays() {
        List<Overlay> current = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof IconMarker) {
                IconMarker marker = (IconMarker) overlay;
                if (marker.getOpacity() > minOpacity) {
                    current.add(marker);
                }
            }
        }
        return current;
    }

    /**
     * Every Marker is tested against its text style opacity, whatever the Marker's subtype, so an
     * overlay can also qualify for the circle or icon layers.
     */
    private List<Overlay> textOverlays() {
        List<Overlay> current = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker)overlay;
                if (marker.getTextStyle().getOpacity() > minOpacity) {
                    current.add(marker);
                }
            }
        }
        return current;
    }

}
