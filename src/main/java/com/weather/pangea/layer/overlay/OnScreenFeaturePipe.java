package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.feature.PointFeature;
import com.weather.pangea.util.Predicate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Featured filter pipeline implementation that emits onscreen features/clusters.
 */
class OnScreenFeaturePipe extends FeatureFilterPipeline {
    OnScreenFeaturePipe(FeatureFilterer featureFilterer, FeatureSorter featureSorter,
                        FeatureClusterer featureClusterer) {
        super(featureFilterer, featureSorter, featureClusterer);
    }

    @Override
    protected Observable<FeatureClusterer.ClusterResult> selectResults(
            Observable<Pair<FeatureClusterer.ClusterResult, ScreenBounds>> source) {
        // Each new screen bounds re-emits the last cluster result, so results are filtered again
        // on a pan without reclustering. The pair holds the result paired with its own bounds,
        // then the latest bounds.
        return Observable.combineLatest(source, boundsSubject, Pair::new)
                .filter(OnScreenFeaturePipe::isSameZoom)
                .h(this::processPipeline);
    }

    /**
     * Skip any cluster result that is at a different zoom than is now displayed
     *
     * @param pair combination of previous results and latest screen bounds
     * @return boolean for whether or not the bounds zoom is the same as the cluster zoom
     */
    @SuppressWarnings("unchecked")
    private static boolean isSameZoom(Pair pair) throws Exception {
        Pair<FeatureClusterer.ClusterResult, ScreenBounds> resultPair =
                (Pair<FeatureClusterer.ClusterResult, ScreenBounds>)pair.first;
        // Results clustered at a zoom other than the current one are dropped.
        return resultPair.second.getZoom() == ((ScreenBounds)pair.second).getZoom();
    }

    /**
     * Observable which runs the filtering step of the pipeline.
     *
     * @param pair the pair of cluster results and screen bounds from the source
     * @return Observable which emits the latest valid set of features/clusters
     */
    @SuppressWarnings("unchecked")
    private Observable<FeatureClusterer.ClusterResult> processPipeline(Object pair) throws Exception {
        // The filtering runs only when this observable is subscribed, not when it is built.
        return Observable.fromCallable((Callable<FeatureClusterer.ClusterResult>) () -> clusterStep(
                (Pair<Pair<FeatureClusterer.ClusterResult, ScreenBounds>, ScreenBounds>) pair))
                .subscribeOn(ey.a_2.a());
    }

    /**
     * Performs the filtering in the clustering step on the cluster results. In this case, we filter by whether or
     * not the feature/cluster is within the screen bounds scaled by 1.1.
     *
     * @param pair the pair of cluster results and screen bounds
     * @return the filtered cluster result
     */
    private FeatureClusterer.ClusterResult clusterStep(
            Pair<Pair<FeatureClusterer.ClusterResult, ScreenBounds>, ScreenBounds> pair) throws Exception {
        FeatureClusterer.ClusterResult suggestedResults = pair.first.first;
        // A margin around the screen keeps items just past the edge, so they are already present
        // when panned into view.
        LatLngBounds bounds = pair.second.getBounds().scale(1.1);

        // Features are kept if any part intersects the bounds; clusters only if their point lies
        // inside.
        Collection<Feature> features = filterList(suggestedResults.getFeatures(), feature -> isFeatureInBounds(bounds, feature));
        Collection<Cluster<PointFeature>> clusters = filterList(suggestedResults.getClusters(), cluster -> isClusterInBounds(bounds, cluster));
        return new FeatureClusterer.ClusterResult(features, clusters);
    }

    /**
     * Check to see if the supplied feature intersects the supplied bounds.  Useful as a predicate to filter(Predicate)
     * on the Iterable of all Features.
     *
     * @param bounds  The bounds within which the features are to be contained
     * @param feature The {@link Feature} to check for inclusion
     * @return True if the supplied {@link Feature} intersects the bounds
     */
    private static boolean isFeatureInBounds(final LatLngBounds bounds, final Feature feature) {
        return feature.intersects(bounds);
    }

    /**
     * Check to see if the supplied cluster is within the supplied bounds.  Useful as a predicate to filter(Predicate)
     * on the Iterable of all Clusters
     *
     * @param bounds  The bounds within which the clusters are to be contained
     * @param cluster The {@link Cluster} to check for inclusion
     * @return True if the supplied Cluster is within bounds
     */
    private static boolean isClusterInBounds(final LatLngBounds bounds, Cluster cluster) {
        return bounds.contains(cluster.getGeoPoint());
    }

    /**
     * Returns the items matching the predicate, or an empty list if the thread got interrupted.
     */
    @SuppressWarnings("all")
    private <Type> List<Type> filterList(final Iterable<Type> items, final Predicate<Type> predicate) {
        List<Type> results = new ArrayList<>();
        for (Type item : items) {
            // On interrupt, an empty list is returned rather than a partial one. isInterrupted
            // leaves the flag set, so later items in the same run also see it.
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                return Collections.emptyList();
            }
            if (predicate.test(item)) {
                results.add(item);
            }
        }
        return results;
    }
}
