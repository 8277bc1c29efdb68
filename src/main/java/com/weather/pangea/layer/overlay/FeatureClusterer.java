package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.geom.cluster.ClusterAlgorithm;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.feature.PointFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * This class is used to cluster features using an algorithm
 */
class FeatureClusterer {

    /**
     * Both collections are wrapped as unmodifiable views of the collections passed in.
     */
    static class ClusterResult {
        private final Collection<Feature> features;
        private final Collection<Cluster<PointFeature>> clusters;
        ClusterResult(Collection<Feature> features, Collection<Cluster<PointFeature>> clusters) {
            this.features = Collections.unmodifiableCollection(features);
            this.clusters = Collections.unmodifiableCollection(clusters);
        }

        Collection<Feature> getFeatures() {
            return features;
        }

        Collection<Cluster<PointFeature>> getClusters() {
            return clusters;
        }
    }

    private final ClusterAlgorithm algorithm;

    /**
     * Constructor
     * @param algorithm The algorithm to use for clustering
     */
    FeatureClusterer(ClusterAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * This filters a collection of {@link Feature}s by separating them into 2 buckets based on the output of
     * the ClusteringAlgorithm using the provided zoom level. One bucket contains the features that are not part of
     * a cluster with more than one item, the other bucket contains those clusters.
     *
     * @param features The features to be clustered
     * @param zoom     The zoom level at which the clusters should be made
     * @return The unclustered features and the clusters
     */
    ClusterResult clusterFeatures(Collection<Feature> features, int zoom) throws InterruptedException {
        // With no algorithm, every feature is returned unclustered in a new list and the cluster
        // list is empty.
        if (algorithm == null) {
            // clustering disabled
            return new ClusterResult(new ArrayList<>(features), Collections.<Cluster<PointFeature>>emptyList());
        }

        // Only point features go to the algorithm. Other features always end up unclustered.
        Collection<PointFeature> pointFeatures = new ArrayList<>();
        for (Feature feature : features) {
            if (feature instanceof PointFeature) {
                pointFeatures.add((PointFeature)feature);
            }
        }
        // Thread.interrupted clears the flag before this throws, so the caller has to restore it.
        if (Thread.interrupted()) {
            throw new InterruptedException("Interrupted while creating clusters");
        }
        Collection<Cluster<PointFeature>> clusters = algorithm.cluster(pointFeatures, zoom);
        Collection<Cluster<PointFeature>> clusteredFeatures = new ArrayList<>();
        Collection<PointFeature> clusteredIds = new HashSet<>(); //set for faster lookup
        for (Cluster<PointFeature> cluster : clusters) {
            // Single-item clusters are not kept as clusters, and their feature stays unclustered.
            // Points a, b, c, d plus line e, clustered as {a,b,c} and {d}, give features [d, e]
            // and clusters [{a,b,c}].
            if (cluster.size() > 1) {
                clusteredFeatures.add(cluster);
                //Store the cluster's items in the clustered set
                Collection<PointFeature> clusterItems = cluster.getItems();
                clusteredIds.addAll(clusterItems);
            }
        }
        Collection<Feature> unclusteredFeatures = new ArrayList<>(features.size() - clusteredIds.size());
        for (Feature feature : features) {
            // Membership follows the features' equals and hashCode through the HashSet.
            if (!clusteredIds.contains(feature)) {
                unclusteredFeatures.add(feature);
            }
        }
        return new ClusterResult(unclusteredFeatures, clusteredFeatures);
    }
}
