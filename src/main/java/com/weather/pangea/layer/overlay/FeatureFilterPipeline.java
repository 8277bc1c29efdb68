/*
 * Runs feature lists through a filter, sort and cluster chain driven by screen bounds, and
 * republishes the results on a cluster subject. Features and bounds arrive through two
 * BehaviorSubjects and are paired, and a pair is reprocessed only when its list instance or zoom
 * differs from the previous pair. Each run filters against its bounds, sorts, clusters at its
 * zoom, and hands the result with its bounds to the subclass's selectResults, whose output goes
 * into clustersSubject. dispose and reset call subscribe again, reset also swapping in a fresh
 * cluster subject, while clear does not.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.layer.overlay.FeatureClusterer.ClusterResult;
import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This abstract class is the base for the other FeatureFilterPipelines. They have similar behavior,
 * but their results are piped out differently.
 *
 */
abstract class FeatureFilterPipeline {


    /** Subject for ScreenBounds, bounds are used to perform collision detection */
    protected final Subject<ScreenBounds> boundsSubject = BehaviorSubject.create();
    /** Subject for Features */
    private final Subject<List<Feature>> featureSubject = BehaviorSubject.create();
    /** Subject for cluster results */
    private Subject<ClusterResult> clustersSubject = BehaviorSubject.create();
    /**
     * Reassigned by every subscribe() call; dispose, reset and clear act on whichever instance is
     * held at that moment.
     */
    private Disposable subscription = Disposables.a();

    private final FeatureFilterer filterer;
    private final FeatureSorter sorter;
    private final FeatureClusterer clusterer;

    /**
     * Constructor
     *
     * @param filterer a feature filterer
     * @param sorter   a feature sorter
     * @param clusterer   a feature clusterer
     */
    FeatureFilterPipeline(FeatureFilterer filterer, FeatureSorter sorter, FeatureClusterer clusterer) {
        this.filterer = Preconditions.checkNotNull(filterer, "filterer cannot be null");
        this.sorter = Preconditions.checkNotNull(sorter, "sorter cannot be null");
        this.clusterer = Preconditions.checkNotNull(clusterer, "cluster cannot be null");
        // subscribe runs last so the three collaborators are already set; it also calls the
        // abstract selectResults before any subclass constructor body has run, so overrides must
        // not depend on subclass fields.
        subscribe();
    }

    /**
     * Submits the features to run through this pipeline
     *
     * @param features the list of {@link Feature features}
     */
    void submitFeatures(List<Feature> features) {
        featureSubject.onNext(features);
    }

    /**
     * This is called to set the next bounds to use for collision detection
     *
     * @param nextBounds The bounds to use
     */
    void submitBounds(ScreenBounds nextBounds) {
        boundsSubject.onNext(nextBounds);
    }

    /**
     * Disposes the underlying subscription and resubscribes. This pipeline will still be usable.
     */
    void dispose() {
        subscription.a();
        subscribe();
    }

    void reset() {
        subscription.a();
        clustersSubject.g_();
        // Observers that took getClusters() before this keep the old subject;
        // OverlayPipeline.resetFeatures rebinds through restyle right after calling reset.
        clustersSubject = BehaviorSubject.create();
        subscribe();
    }

    void clear() {
        // Unlike dispose and reset, this does not call subscribe again.
        subscription.a();
        clustersSubject.g_();
        boundsSubject.g_();
        featureSubject.g_();
    }

    Observable<ClusterResult> getClusters() {
        return clustersSubject;
    }

    private void subscribe() {
        Observable<Pair<List<Feature>, ScreenBounds>> inputObservable =
                Observable.a(featureSubject, boundsSubject, Pair::new)
                        .distinctUntilChanged(FeatureFilterPipeline::isSameFilterInput);

        Observable<Pair<ClusterResult, ScreenBounds>> collisionResults =
                inputObservable.j(this::processPipeline);

        subscription = selectResults(collisionResults)
                .a(ee.a_2.a())
                .d(clustersSubject::onNext);
    }

    /**
     * The list is compared by identity, not content. Example: the same list instance with bounds
     * moving at zoom 5 is skipped even after panning, a move to zoom 6 runs again, and a new list
     * with equal contents also runs again.
     */
    private static boolean isSameFilterInput(Pair<List<Feature>, ScreenBounds> pair1, Pair<List<Feature>, ScreenBounds> pair2) throws Exception {
        return pair1.first == pair2.first &&
                pair1.second.getZoom() == pair2.second.getZoom();
    }

    protected abstract Observable<ClusterResult> selectResults(Observable<Pair<ClusterResult, ScreenBounds>> results);

    /**
     * The bounds travel with the features in each Pair, so filtering, clustering and selectResults
     * all use the bounds the run started with even if newer bounds were submitted meanwhile.
     */
    private SingleSource<Pair<ClusterResult, ScreenBounds>> processPipeline(Pair<List<Feature>, ScreenBounds> inputPair) throws Exception {
        return Single.just(inputPair)
                .b(ey.a_2.a())
                .map(this::applyFilter)
                .map(this::sortStep)
                .map(this::clusterStep);
    }


    private Pair<List<Feature>, ScreenBounds> applyFilter(Pair<List<Feature>, ScreenBounds> filterPair) throws Exception {
        List<Feature> filteredFeatures = filterFeatures(filterPair.first, filterPair.second);
        return Pair.create(filteredFeatures, filterPair.second);
    }

    private Pair<List<Feature>, ScreenBounds> sortStep(Pair<List<Feature>, ScreenBounds> sort) throws Exception {
        List<Feature> sortedFeatures = sorter.sort(sort.first);
        return Pair.create(sortedFeatures, sort.second);
    }

    private Pair<ClusterResult, ScreenBounds> clusterStep(Pair<List<Feature>, ScreenBounds> cluster) throws Exception {
        ClusterResult result = cluster(cluster.first, cluster.second.getZoom());
        return Pair.create(result, cluster.second);
    }

    /**
     * On interrupt the flag is set again and an empty ClusterResult is returned, so the run still
     * emits a result with no features and no clusters.
     */
    private ClusterResult cluster(Collection<Feature> filteredFeatures, int zoom) {
        try {
            return clusterer.clusterFeatures(filteredFeatures, zoom);
        } catch (InterruptedException e) {
            LogUtil.d("FeatureFilterPipeline", "Got interrupted when clustering features");
            Thread.currentThread().interrupt();
            return new ClusterResult(Collections.emptyList(), Collections.emptyList());
        }
    }

    /**
     * An interrupted filter yields an empty list, which the sort and cluster steps still receive.
     */
    private List<Feature> filterFeatures(List<Feature> features, ScreenBounds bounds) {
        try {
            return filterer.filter(features, bounds);
        } catch (InterruptedException e) {
            LogUtil.d("FeatureFilterPipeline", "Got interrupted when filtering features");
            Thread.currentThread().interrupt();
            return Collections.emptyList();
        }
    }
}
