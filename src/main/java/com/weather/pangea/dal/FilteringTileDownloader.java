/*
 * Shared logic for downloaders that split a batch before delegating. Subclasses supply a filter
 * value through prepareFilter and a per-tile test through matches. filterDownloads keeps matching
 * tiles for the delegate and, on the download path only, reports the rest to the subscriber with
 * the status given at construction. Each instance wraps another TileDownloader, so filters can be
 * stacked, each narrowing the list the next one sees. If preparing the filter throws, download
 * reports FAILED for the whole original batch and skips the delegate, while prefetch only logs.
 */
package com.weather.pangea.dal;

import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.internal.Preconditions;

import io.reactivex.k_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for implementations of {@link TileDownloader} that skip downloading
 * tiles that don't match a filter.
 */
abstract class FilteringTileDownloader<TileDataT> implements TileDownloader<TileDataT> {

    /**
     * getClass() returns the concrete subclass, so log lines name the specific filter.
     */
    private final String logTag = getClass().getSimpleName();
    /**
     * Status given to rejected tiles; both subclasses here pass NO_DATA.
     */
    private final TileResult.Status status;
    private final TileDownloader<TileDataT> delegate;

    protected FilteringTileDownloader(TileDownloader<TileDataT> delegate,
                                      TileResult.Status status) {
        this.delegate = Preconditions.checkNotNull(delegate, "delegate cannot be null");
        this.status = status;
    }

    @Override
    public void download(List<TileDownloadParameters> toDownload, k_2<TileResult<TileDataT>> subscriber) {
        try {
            final List<TileDownloadParameters> filteredInput = filterDownloads(toDownload, subscriber);
            // Rejected tiles have already been reported inside filterDownloads before the delegate
            // receives the kept ones.
            this.delegate.download(filteredInput, subscriber);
        } catch (IOException | ValidationException e) {
            LogUtil.e(logTag, "Failed to filter out downloads", e);
            // The unfiltered list is used because only prepareFilter can throw, and it runs before
            // any tile is reported, so no tile gets two results.
            dispatchResults(subscriber, toDownload, TileResult.Status.FAILED);
        }
    }

    @Override
    public void prefetch(List<TileDownloadParameters> toDownload) {
        try {
            // A null subscriber marks the prefetch path, where rejected tiles are dropped without
            // being reported.
            final List<TileDownloadParameters> filteredInput = filterDownloads(toDownload, null);
            this.delegate.prefetch(filteredInput);
        } catch (IOException | ValidationException e) {
            LogUtil.e(logTag, "Failed to filter out downloads", e);
        }
    }

    private List<TileDownloadParameters> filterDownloads(List<TileDownloadParameters> toDownload,
                                                          k_2<TileResult<TileDataT>> subscriber)
            throws IOException, ValidationException {
        // Example: for three tiles where matches is true only for the second, in gets that one for
        // the delegate and out gets the other two, which receive the status.
        final Object filterValue = prepareFilter(toDownload);
        if (filterValue == null) {
            // no filter needed
            return toDownload;
        }
        // Both lists are sized to the input because either one may end up holding every tile.
        final int maxOutput = toDownload.size();
        final List<TileDownloadParameters> in = new ArrayList<>(maxOutput);
        Collection<TileDownloadParameters> out = new ArrayList<>(maxOutput);

        for (TileDownloadParameters tileDownloadParameters : toDownload) {
            if (matches(tileDownloadParameters, filterValue)) {
                in.add(tileDownloadParameters);
            } else {
                out.add(tileDownloadParameters);
            }
        }
        if (subscriber != null) {
            // don't report to the subscriber if we're prefetching
            dispatchResults(subscriber, out, status);
        }
        return in;
    }

    /**
     * The default is non-null, so a subclass that overrides only matches, like the bounds filter,
     * is always filtered and receives this value as an unused argument.
     */
    protected Object prepareFilter(List<TileDownloadParameters> toDownload) throws IOException, ValidationException {
        return "";
    }

    private void dispatchResults(k_2<TileResult<TileDataT>> subscriber,
                                 Collection<TileDownloadParameters> out,
                                 TileResult.Status coverageStatus) {
        List<TileResult<TileDataT>> tileResults = TileResult.createResultFor(out, coverageStatus);
        // iterate and notify
        for (Iterator<TileResult<TileDataT>> iterator = tileResults.iterator(); iterator.hasNext();) {
            TileResult<TileDataT> result = iterator.next();
            subscriber.a_(result);
        }
    }

    /**
     * Called once per tile with the value prepareFilter returned for the same batch; true keeps
     * the tile for the delegate.
     */
    protected abstract boolean matches(TileDownloadParameters tileDownloadParameters, Object filterValue);
}
