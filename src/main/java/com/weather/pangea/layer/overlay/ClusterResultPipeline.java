package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.ScreenBounds;

import io.reactivex.Observable;

/**
 * A {@link FeatureFilterPipeline} that simply pipes out cluster results.
 */
class ClusterResultPipeline extends FeatureFilterPipeline {

    /**
     * Constructor
     *
     * @param filterer a feature filterer
     * @param sorter   a feature sorter
     * @param clusterer   a feature clusterer
     */
    ClusterResultPipeline(FeatureFilterer filterer, FeatureSorter sorter, FeatureClusterer clusterer) {
        super(filterer, sorter, clusterer);
    }

    @Override
    protected Observable<FeatureClusterer.ClusterResult> selectResults(Observable<Pair<FeatureClusterer.ClusterResult, ScreenBounds>> results) {
        // Drops the bounds from each pair and emits only the cluster result. Upstream, the bounds
        // still set the zoom.
        return results.map(ClusterResultPipeline::processPipeline);
    }

    /**
     * The cluster result is the pair's first field.
     */
    private static FeatureClusterer.ClusterResult processPipeline(Pair<FeatureClusterer.ClusterResult, ScreenBounds> result) throws Exception {
        return result.first;
    }
}
