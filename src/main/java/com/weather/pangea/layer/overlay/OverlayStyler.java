package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.feature.PointFeature;
import com.weather.pangea.model.overlay.Overlay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes features and clusters and converts them to Overlays.
 */
class OverlayStyler {
    private final FeatureStyler featureStyler;
    private final ClusterStyler clusterStyler;
    private ScreenBounds screenBounds;
    private final Map<Cluster<PointFeature>, Overlay> clusterOverlays;
    private Disposable subscription;

    OverlayStyler(FeatureStyler featureStyler, ClusterStyler clusterStyler) {
        clusterOverlays = new HashMap<>();
        // Starts non-null so bind and dispose can call it without a null check.
        subscription = io.reactivex.disposables.a_2.a();
        this.featureStyler = Preconditions.checkNotNull(featureStyler, "featureStyler cannot be null");
        this.clusterStyler = Preconditions.checkNotNull(clusterStyler, "clusterStyler cannot be null");
    }

    /**
     * Subscribes to the cluster results, turns each of them into Overlays and passes those to the consumer.
     *
     * @param source   Observable of cluster results
     * @param consumer consumer of the styled Overlays
     */
    void bind(Observable<FeatureClusterer.ClusterResult> source, Consumer<List<Overlay>> consumer) {
        // Only one source feeds the consumer at a time; binding again drops the earlier stream.
        subscription.dispose(); // just in case there's a previous one
        subscription = source
                .map(this::styleResult)
                .subscribe(consumer);
    }

    /**
     * Converts a cluster result to a list of Overlays
     * @param result cluster result to convert
     * @return List of Overlays
     */
    private List<Overlay> styleResult(FeatureClusterer.ClusterResult result) throws Exception{
        // Screen bounds must be set before the first result arrives; this runs inside map, so a
        // failure here ends the bound stream with an error.
        Preconditions.checkState(screenBounds != null, "Cannot style before screen bounds has been set");
        Collection<Feature> features = result.getFeatures();
        Collection<Cluster<PointFeature>> clusters = result.getClusters();
        // Feature overlays come first in the list, then cluster overlays.
        List<Overlay> overlays = new ArrayList<>(features.size() + clusters.size());
        overlays.addAll(styleFeatures(features, screenBounds));
        overlays.addAll(styleClusters(clusters, screenBounds));
        return overlays;
    }

    /**
     * Clears the cached cluster overlays and the Overlay inside each Feature
     */
    void clearFeatureOverlays(Iterable<Feature> oldFeatures) {
        // With both caches emptied, the next result restyles every feature and cluster from
        // scratch.
        clusterOverlays.clear();
        for (Feature oldFeature : oldFeatures) {
            oldFeature.clearOverlay();
        }
    }


    void dispose() {
        subscription.dispose();
    }

    void setScreenBounds(ScreenBounds screenBounds) {
        this.screenBounds = Preconditions.checkNotNull(screenBounds, "screenBounds cannot be null");
    }

    /**
     * Uses a FeatureStyler to create overlays from the list of features
     *
     * @param features List of features
     * @return Collection of overlays
     */
    private Collection<Overlay> styleFeatures(Collection<Feature> features, ScreenBounds screenBounds) {
        Collection<Overlay> overlays = new ArrayList<>(features.size());
        for (Feature feature : features) {
            overlays.add(styleFeature(feature, screenBounds));
        }
        return overlays;
    }

    /**
     * Checks whether a Feature already has an overlay before creating one
     *
     * @param feature Feature to style
     * @return Overlay from the Feature
     */
    private Overlay styleFeature(Feature feature, ScreenBounds screenBounds) {
        Overlay overlay = feature.getOverlay();
        if (overlay == null) {
            overlay = featureStyler.style(feature, screenBounds);
            // The overlay is cached on the feature and reused by later results until
            // clearFeatureOverlays runs.
            feature.setOverlay(overlay);
            overlay.setData(feature);
        }
        return overlay;
    }

    /**
     * Uses a ClusterStyler to create overlays from the list of clusters
     *
     * @param clusters List of clusters to style
     * @param screenBounds Screen bounds
     * @return Collection of overlays
     */
    private Collection<Overlay> styleClusters(Collection<Cluster<PointFeature>> clusters, ScreenBounds screenBounds) {
        Collection<Overlay> clusterOvlerays = new ArrayList<>(clusters.size());
        for (Cluster<PointFeature> cluster : clusters) {
            clusterOvlerays.add(styleCluster(cluster, screenBounds));
        }
        // Done after styling, because styleCluster reads the previous cache; clusters missing from
        // this result lose their cached overlay.
        clusterOverlays.clear();
        // Replace the old cluster overlays with the new list
        for (Overlay overlay : clusterOvlerays) {
            // The data was set to the cluster in styleCluster, so this cast always holds.
            clusterOverlays.put((Cluster<PointFeature>) overlay.getData(), overlay);
        }
        return clusterOvlerays;
    }

    /**
     * Reuses the cached Overlay of a Cluster if there is one, else creates it.
     * @param cluster Cluster to style
     * @return Overlay from the cluster
     */
    private Overlay styleCluster(Cluster<PointFeature> cluster, ScreenBounds screenBounds) {
        Overlay overlay = clusterOverlays.get(cluster);
        if (overlay == null) {
            overlay = clusterStyler.style(cluster, screenBounds);
        }
        // Set even on reuse so the overlay points at the current cluster instance, which becomes
        // the new cache key.
        overlay.setData(cluster);
        return overlay;
    }
}
