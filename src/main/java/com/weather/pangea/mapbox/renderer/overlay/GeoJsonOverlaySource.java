/*
 * Holds a pending list of GeoJSON features for one source and pushes the zoom-visible subset to
 * that source on the attached style. attach must run before refresh does anything, and after
 * detach both refresh calls return without effect until attach runs again. The last pushed subset
 * is remembered, so refreshIfChanged can skip redundant uploads.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.internal.SourceFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

class GeoJsonOverlaySource {
    private final SourceFactory sourceFactory;
    private final String sourceId;
    /**
     * Features waiting to be pushed. The add, remove and replace methods edit only this list and
     * never touch the source directly.
     */
    private final List<Feature> features = new ArrayList<>();
    /**
     * The subset most recently sent to the source, compared against new results by
     * refreshIfChanged.
     */
    private final Collection<Feature> renderedFeatures = new ArrayList<>();

    private MapboxMap map;
    private Style style;

    GeoJsonOverlaySource(SourceFactory sourceFactory, String sourceId) {
        this.sourceFactory = sourceFactory;
        this.sourceId = sourceId;
    }

    GeoJsonOverlaySource() {
        this(new SourceFactory(), UUID.randomUUID().toString());
    }

    String getSourceId() {
        return sourceId;
    }

    void addFeature(Feature feature) {
        Preconditions.checkNotNull(feature, "feature cannot be null");
        features.add(feature);
    }

    void removeFeature(Feature feature) {
        // Removes the first equal feature only, and does nothing if the feature is absent.
        features.remove(feature);
    }

    void clearFeatures() {
        features.clear();
    }

    /**
     * Swaps in place so the feature keeps its position in the list. It does nothing when the
     * feature is not found.
     */
    void replaceFeature(Feature in, Feature out) {
        int index = features.indexOf(in);
        if (index >= 0) {
            features.set(index, out);
        }
    }

    /**
     * Clears the style and both lists but keeps the map. refresh then exits early because the
     * style is null.
     */
    void detach() {
        this.style = null;
        clearFeatures();
        renderedFeatures.clear();
    }

    void attach(MapboxMap map,
                Style style) {
        this.map = map;
        this.style = style;
        // A new source is created under the fixed source id each time attach runs.
        GeoJsonSource source = sourceFactory.createGeoJsonSource(sourceId);
        style.addSource(source);
    }

    void removeSource(Style style) {
        style.b(sourceId);
    }

    void refresh() {
        updateSource(false);
    }

    void refreshIfChanged() {
        updateSource(true);
    }

    private void updateSource(boolean onlyIfChanged) {
        Style localStyle = style;
        // Captured once into a local, so the null check and the later use see the same style.
        if (localStyle == null) {
            return;
        }

        GeoJsonSource source = (GeoJsonSource) localStyle.a(sourceId);
        if (source == null) {
            return;
        }

        // get the current zoom level
        int zoom = (int) map.q().zoom + 1;
        List<Feature> filtered = filterByZoom(features, zoom);
        // Lists are compared element by element with equals. An identical visible subset skips the
        // setGeoJson call when onlyIfChanged is set.
        boolean shouldRefresh = !onlyIfChanged || !renderedFeatures.equals(filtered);

        if (shouldRefresh) {
            renderedFeatures.clear();
            renderedFeatures.addAll(filtered);
            FeatureCollection collection = GeoJsonGenerator.toFeatureCollection(filtered);
            source.setGeoJson(collection);
        }
    }

    private List<Feature> filterByZoom(Collection<Feature> unfiltered, int zoom) {
        List<Feature> filtered = new ArrayList<>(unfiltered.size());
        for (Feature feature : unfiltered) {
            // Every feature must carry numeric minZoom and maxZoom properties, as createFeature
            // adds. Both bounds are inclusive.
            int min = feature.getNumberProperty("minZoom").intValue();
            int max = feature.getNumberProperty("maxZoom").intValue();
            if (zoom >= min && zoom <= max) {
                filtered.add(feature);
            }
        }
        return filtered;
    }

}
