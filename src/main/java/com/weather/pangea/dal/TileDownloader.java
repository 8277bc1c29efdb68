/*
 * Contract for tile sources that deliver a batch's results to a subscriber, and that can take the
 * next batch through prefetch without reporting any results.
 */
package com.weather.pangea.dal;

import io.reactivex.k_2;

import java.util.List;

interface TileDownloader<TileDataT> {

    void download(List<TileDownloadParameters> toDownload, k_2<TileResult<TileDataT>> subscriber);

    void prefetch(List<TileDownloadParameters> nextList);
}
