/*
 * Downloads a batch through a TileRetriever in one call, without wrapping another downloader, and
 * passes each result to the subscriber's a_ method. prefetch goes straight to the retriever.
 */
package com.weather.pangea.dal;

import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.internal.Preconditions;

import io.reactivex.k_2;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

class DefaultTileDownloader<TileDataT> implements TileDownloader<TileDataT> {

    private final TileRetriever<TileDataT> retriever;

    DefaultTileDownloader(TileRetriever<TileDataT> tileRetriever) {
        this.retriever = Preconditions.checkNotNull(tileRetriever, "tileRetriever cannot be null");
    }

    @Override
    public void download(List<TileDownloadParameters> toDownload, k_2<TileResult<TileDataT>> subscriber) {

        Collection<TileResult<TileDataT>> tileResults;
        try {
            // On IOException or ValidationException the batch is not dropped: FAILED results are
            // built for the requested tiles, so the subscriber still receives results.
            tileResults = retriever.fetch(toDownload);
        } catch (IOException | ValidationException e) {
            LogUtil.e("DefaultTileDownloader", "Failed to retrieve tiles", e);
            tileResults = TileResult.createResultFor(toDownload, TileResult.Status.FAILED);
        }

        // iterate and notify
        for (TileResult<TileDataT> result : tileResults) {
            subscriber.a_(result);
        }
    }

    @Override
    public void prefetch(List<TileDownloadParameters> nextList) {
        retriever.prefetch(nextList);
    }
}
