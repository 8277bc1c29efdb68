/*
 * Turns the on-screen tiles of feature data into one collection of features for the current
 * animation time and hands it, with the layer, to the FeatureHandler. Processing runs whenever
 * either the tiles or the time is set, but only once both are known. Target tiles are marked
 * added, and tiles with data are ordered from highest zoom down. Placeholder tiles are clipped to
 * the bounds of the tile they stand in for, and features are filtered by validity when the request
 * has a time range, then deduplicated. setLayer must be called before the first processing, or
 * processFeatures fails its state check.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.layer.data.LayerTimeInfo;
import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;
import com.weather.pangea.layer.data.managed.OnScreenLayerTiles;
import com.weather.pangea.layer.data.managed.TiledLayerProcessor;
import com.weather.pangea.model.feature.Feature;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Collection;
import java.util.List;

class FeatureTileProcessor implements TiledLayerProcessor<Collection<Feature>> {
    private final FeatureHandler featureHandler;
    private final FeatureValidator featureValidator;
    private final FeatureTimeDeduplicator timeDeduplicator;

    /**
     * Set by setCurrentTiles, and null until then; processing waits until both this and timeInfo
     * are non-null.
     */
    private OnScreenLayerTiles<Collection<Feature>> currentTiles;
    private LayerTimeInfo timeInfo;
    private Layer layer;

    FeatureTileProcessor(FeatureHandler featureHandler,
                         FeatureValidator featureValidator,
                         FeatureTimeDeduplicator timeDeduplicator) {

        this.featureHandler = Preconditions.checkNotNull(featureHandler, "featureHandler can not be null");
        this.featureValidator = Preconditions.checkNotNull(featureValidator, "featureValidator can not be null");
        this.timeDeduplicator = Preconditions.checkNotNull(timeDeduplicator, "featureTimeDedupper can not be null");
    }

    void setLayer(Layer layer) {
        this.layer = Preconditions.checkNotNull(layer, "layer cannot be null");
    }

    /**
     * Request times are not used; processing depends only on the tiles and on the time info passed
     * to setTime.
     */
    @Override
    public void setLayerTimes(Collection<RequestTime> requestTimes) {

    }

    @Override
    public void setCurrentTiles(OnScreenLayerTiles<Collection<Feature>> processableTiles) {
        currentTiles = Preconditions.checkNotNull(processableTiles, "tiles cannot be null");
        // Reads the field once into a local, so the null check and the call use the same value.
        LayerTimeInfo localTimeInfo = timeInfo;
        if (localTimeInfo != null) {
            processTiles(processableTiles, localTimeInfo);
        }
    }

    @Override
    public void setScreenBounds(ScreenBounds screenBounds) {
        featureHandler.setScreenBounds(screenBounds);
    }

    @Override
    public void setTime(LayerTimeInfo timeInfo) {
        this.timeInfo = Preconditions.checkNotNull(timeInfo, "timeInfo cannot be null");

        OnScreenLayerTiles<Collection<Feature>> localCurrentTiles = currentTiles;
        if (localCurrentTiles != null) {
            processTiles(localCurrentTiles, timeInfo);
        }
    }

    private void processTiles(OnScreenLayerTiles<Collection<Feature>> currentTiles, LayerTimeInfo timeInfo) {
        for (LayerTile<Collection<Feature>> processable : currentTiles.getTargetTiles()) {
            processable.markAdded(); // mark tiles in layer so the LayerTile.replaceAvailableTiles works as expected
        }
        // Tiles without an available tile or without data are dropped before sorting, because
        // compareZoom reads the available tile's coordinate.
        Observable<LayerTileWithPlaceholder<Collection<Feature>>> currentFeatures =
                Observable.fromIterable(currentTiles.getTilesWithPlaceholders())
                        .filter(FeatureTileProcessor::hasData)
                        .sorted(FeatureTileProcessor::compareZoom);

        Observable<Feature> prunedFeatures = currentFeatures.concatMap(FeatureTileProcessor::placeholderFeatures);
        processFeatures(prunedFeatures, timeInfo);
    }

    private static boolean hasData(LayerTileWithPlaceholder<Collection<Feature>> placeholder) throws Exception {
        return placeholder.getAvailableTile() != null && placeholder.getAvailableTile().getData()!= null;
    }

    /**
     * Orders by descending zoom of the available tile. For zooms 5 and 3, secondZoom 3 is below
     * firstZoom 5, so it returns -1 and the zoom 5 tile comes first. concatMap in processTiles
     * keeps this order in the emitted features.
     */
    private static int compareZoom(LayerTileWithPlaceholder<Collection<Feature>> o1, LayerTileWithPlaceholder<Collection<Feature>> o2) {
        int firstZoom = o1.getAvailableTile().getCoordinate().getZoom();
        int secondZoom = o2.getAvailableTile().getCoordinate().getZoom();
        return secondZoom < firstZoom ? -1 : secondZoom == firstZoom ? 0 : 1;
    }

    /**
     * A real tile contributes all of its features. A placeholder, whose data comes from another
     * tile, contributes only the features whose bounds intersect the expected tile's bounds.
     */
    private static ObservableSource<Feature> placeholderFeatures(LayerTileWithPlaceholder<Collection<Feature>> tile) throws Exception {
        Observable<Feature> features = Observable.fromIterable(tile.getAvailableTile().getData());
        if (tile.isRealTile()) {
            return features;
        } else {
            final LatLngBounds maskBounds = tile.getExpectedTile().getCoordinate().getBounds();
            return features.filter(feature -> featureIntersects(maskBounds, feature));
        }
    }

    private static boolean featureIntersects(LatLngBounds maskBounds, Feature feature) throws Exception {
        return feature.getBounds().intersects(maskBounds);
    }

    private void processFeatures(Observable<Feature> source, final LayerTimeInfo timeInfo) {
        final long animationTime = timeInfo.getAnimationTime();
        Preconditions.checkState(layer != null, "Layer must be set before any updates");
        RequestTime requestTime = timeInfo.getTimeToRequest();

        // Without a time range on the requested time, no feature is checked by the validator and
        // all of them pass through.
        if (requestTime != null && requestTime.getTimeRange() != null) {
            source = source.filter(feature -> isValidAt(animationTime, feature));
        }

        // Collects the stream into a list and blocks for it, so the features reach the handler
        // within this call.
        Collection<Feature> features = source.toList()
                .map(features1 -> deduplicate(animationTime, features1))
                .blockingGet();
        featureHandler.handleFeatures(features, layer);
    }

    private boolean isValidAt(long animationTime, Feature feature) throws Exception{
        return featureValidator.isValid(feature, animationTime);
    }

    private Collection deduplicate(long animationTime, List features) throws Exception{
        return timeDeduplicator.deduplicate(features, animationTime);
    }
}
