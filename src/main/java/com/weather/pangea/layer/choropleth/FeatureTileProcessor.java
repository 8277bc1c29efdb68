/*
 * Bridges tiled data loading to the choropleth feature handler. Whenever the on-screen tiles are
 * set, the features of every target tile are merged into one collection and passed to the handler.
 * Layer times are ignored.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.layer.data.managed.OnScreenLayerTiles;
import com.weather.pangea.layer.data.managed.TiledLayerProcessor;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;

class FeatureTileProcessor implements TiledLayerProcessor<Collection<Feature>> {
    private final ChoroplethFeatureHandler featureHandler;

    FeatureTileProcessor(ChoroplethFeatureHandler featureHandler) {
        this.featureHandler = featureHandler;
    }

    @Override
    public void setLayerTimes(Collection<RequestTime> layerTimes) {
        // No-op: layer times are not used for choropleth features
    }

    @Override
    public void setCurrentTiles(OnScreenLayerTiles<Collection<Feature>> collectionOnScreenLayerTiles) {
        final Iterable<LayerTile<Collection<Feature>>> tiles = collectionOnScreenLayerTiles.getTargetTiles();
        // A fresh list is built on each call, and features from different tiles are appended
        // without removing duplicates, so a feature in two tiles appears twice.
        final Collection<Feature> allTileFeatures = new ArrayList<>();
        for (LayerTile<Collection<Feature>> tile : tiles) {
            final Collection<Feature> tileFeatures = tile.getData();
            // Tiles with null data are skipped.
            if (tileFeatures != null) {
                allTileFeatures.addAll(tileFeatures);
            }
        }
        featureHandler.setFeatures(allTileFeatures);
    }
}
