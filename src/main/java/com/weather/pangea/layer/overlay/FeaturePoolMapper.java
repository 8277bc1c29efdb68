/*
 * Wraps a tile-result function so that the features of every completed tile pass through a
 * FeaturePool first, letting the wrapped function see pooled feature instances; results with any
 * other status are forwarded as they are.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.TileResult;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.CollectionUtils;
import com.weather.pangea.util.Function;

import java.util.Collection;

class FeaturePoolMapper implements Function<Collection<TileResult<Collection<Feature>>>, Collection<TileResult<Collection<Feature>>>> {
    private final FeaturePool featurePool;
    private final Function<Collection<TileResult<Collection<Feature>>>, Collection<TileResult<Collection<Feature>>>> wrappedFunction;

    FeaturePoolMapper(FeaturePool featurePool,
                      Function<Collection<TileResult<Collection<Feature>>>, Collection<TileResult<Collection<Feature>>>> wrappedFunction) {
        this.featurePool = Preconditions.checkNotNull(featurePool, "featurePool can not be null");
        this.wrappedFunction = Preconditions.checkNotNull(wrappedFunction, "wrappedFunction can not be null");
    }

    @Override
    public Collection<TileResult<Collection<Feature>>> apply(Collection<TileResult<Collection<Feature>>> tileResults) {
        Collection<TileResult<Collection<Feature>>> pooledResults = CollectionUtils.mapList(tileResults, this::mapTileResult);
        return wrappedFunction.apply(pooledResults);
    }

    private TileResult mapTileResult(TileResult tileResult) {
        // A COMPLETE result is rebuilt with the same tile and status, but with each feature
        // replaced by what featurePool.getPooledFeature returns for it.
        if (tileResult.getStatus() == TileResult.Status.COMPLETE) {
            // The raw cast is needed because this method works on the raw TileResult type, whose
            // tile data is untyped here.
            Collection<Feature> poolFeatures = CollectionUtils.mapList((Collection)tileResult.getTileData(), featurePool::getPooledFeature);
            return new TileResult<>(tileResult.getTileDownloaded(), tileResult.getStatus(), poolFeatures);
        } else {
            // Just passthrough any errors
            return tileResult;
        }
    }
}
