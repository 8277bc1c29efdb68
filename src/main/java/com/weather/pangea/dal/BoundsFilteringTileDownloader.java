/*
 * Skips tiles that lie outside the product's coverage area or the layer's bounds, reporting them
 * to the subscriber as NO_DATA and passing the rest to the wrapped downloader. It keeps the base
 * class's default prepareFilter, so the filter value passed to matches is ignored.
 */
package com.weather.pangea.dal;

import com.weather.pangea.geom.LatLngBounds;

class BoundsFilteringTileDownloader<TileDataT> extends FilteringTileDownloader<TileDataT> {

    BoundsFilteringTileDownloader(TileDownloader<TileDataT> delegate) {
        super(delegate, TileResult.Status.NO_DATA);
    }

    @Override protected boolean matches(TileDownloadParameters tileDownloadParameters, Object ignore) {
        final LatLngBounds tileBounds = tileDownloadParameters.getTile().getBounds();
        final LatLngBounds productBounds = tileDownloadParameters.getProductInfo().getMetaData().getCoverageBounds();
        // the tile must intersect both the product coverage and the layer bounds
        return tileBounds.intersects(productBounds) && tileBounds.intersects(tileDownloadParameters.getLayerBounds());
    }
}
