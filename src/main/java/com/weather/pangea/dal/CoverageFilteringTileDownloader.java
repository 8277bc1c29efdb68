/*
 * Filters tiles against a coverage fetched once per batch. prepareFilter asks the
 * TileCoverageRetriever for coverage using the first request's product and download unit, and
 * matches checks each tile against that coverage. Uncovered tiles are reported as NO_DATA, and
 * covered ones go to the delegate.
 */
package com.weather.pangea.dal;

import com.weather.pangea.geom.TileCoverage;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.product.ProductInfo;

import java.io.IOException;
import java.util.List;

class CoverageFilteringTileDownloader<TileDataT> extends FilteringTileDownloader<TileDataT> {

    private final TileCoverageRetriever coverageRetriever;

    CoverageFilteringTileDownloader(TileCoverageRetriever coverageRetriever, TileDownloader<TileDataT> delegate) {
        super(delegate, TileResult.Status.NO_DATA);
        this.coverageRetriever = Preconditions.checkNotNull(coverageRetriever, "coverageRetriever cannot be null");
    }


    @Override protected Object prepareFilter(List<TileDownloadParameters> toDownload) throws IOException, ValidationException {
        // An empty batch returns null, which makes the base class skip filtering and pass the
        // empty list straight on.
        if (toDownload.isEmpty()) {
            return null;
        } else {
            // Only the first entry builds the request, so every entry in a batch is treated as
            // sharing its product and download unit.
            final TileDownloadParameters first = toDownload.iterator().next();
            final ProductInfo productInfo = first.getProductInfo();
            final CoverageRequest coverageRequest = new CoverageRequest(productInfo, first.getProductDownloadUnit());
            return coverageRetriever.fetch(coverageRequest);
        }
    }

    @Override
    protected boolean matches(TileDownloadParameters tileDownloadParameters, Object filterValue) {
        // filterValue is the object that prepareFilter got from coverageRetriever.fetch for this
        // same batch.
        return ((TileCoverage)filterValue).isCovered(tileDownloadParameters.getTile());
    }

}
