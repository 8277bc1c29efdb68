package com.weather.pangea.dal.ssds.tiler;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.product.ProductIdentifier;
import com.weather.pangea.model.product.ProductInfo;
import com.weather.pangea.model.product.ProductMetaData;
import com.weather.pangea.model.product.ProductMetaDataBuilder;
import com.weather.pangea.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Contains all available times (run times and request times) for a product, and query utilities to get the available times
 * for a given dimension selection.
 */
class TilerProductInfo implements ProductInfo {

    private final List<Dimensions> dimensions;
    private final ProductMetaData metaData;
    private final List<Dimensions> sortedDimensions;

    TilerProductInfo(List<Dimensions> dimensionsList, ProductMetaData metaData) {
        // Keeps every dataset, including those without a run time, in the order given. The copy
        // means later changes to the caller's list have no effect here.
        this.dimensions = Collections.unmodifiableList(new ArrayList<>(Preconditions.checkNotNull(dimensionsList, "dimensionsList cannot be null")));
        this.metaData = Preconditions.checkNotNull(metaData, "metaData cannot be null");
        // Only datasets with a run time are indexed for findDimensions. The rest are reached only
        // through the fallback in getRequestTimes.
        List<Dimensions> newList = new ArrayList<>(dimensionsList.size());
        for (Dimensions dimensions : dimensionsList) {
            if (dimensions.getRunTime() != null) {
                newList.add(dimensions);
            }
        }
        // sorted by run time, oldest first
        Comparator<Dimensions> comparator = (dimensions, dimensions1) -> compareDimensions(dimensions, dimensions1);
        // Collections.sort is stable, so datasets with equal run times keep their input order, and
        // the later one wins in findDimensions.
        Collections.sort(newList, comparator);
        sortedDimensions = Collections.unmodifiableList(newList);
    }

    /**
     * Never sees a null run time, because the constructor filters those out before sorting.
     */
    private static int compareDimensions(Dimensions dimensions, Dimensions dimensions1) {
        return dimensions.getRunTime().compareTo(dimensions1.getRunTime());
    }

    /**
     * Returns metadata for this product.
     *
     * @return metaData for this product.
     */
    @Override
    public ProductMetaData getMetaData() {
        return metaData;
    }

    /**
     * Returns a list of request times for this product that match the extra dimensions of {@code productId}. If a
     * dataset with a run time matches, returns only the request times of the most recent such dataset. Otherwise,
     * returns the request times of all matching datasets, sorted, regardless of run time.
     */
    @Override
    public List<RequestTime> getRequestTimes(ProductIdentifier productId) {
        Map<String, String> dims = productId.getExtraDimensions();
        Dimensions mostRecentValidDimensions = findDimensions(dims);
        if (mostRecentValidDimensions == null) {
            // No dataset with a run time matches, so get all request times from all datasets that match the selected dimensions.
            Set<RequestTime> requestTimes = new TreeSet<>();
            for (Dimensions datasetDimensions : dimensions) {
                if (!datasetDimensions.matches(dims)) {
                    // No match.
                    continue;
                }
                for (Long requestTimeMillis : datasetDimensions.getTimes()) {
                    // Times from this branch carry no run time. The TreeSet drops a time already
                    // seen in another matching dataset and returns the rest in RequestTime's
                    // natural order.
                    requestTimes.add(RequestTime.forTime(requestTimeMillis, null));
                }
            }

            // Empty when no dataset matches.
            return new ArrayList<>(requestTimes);
        }

        // A dataset with a run time matches, so get request times for the most recent one.
        Long runTime = mostRecentValidDimensions.getRunTime();
        // Keeps the dataset's own order of times without sorting, and every entry carries that
        // dataset's run time.
        return CollectionUtils.mapList(mostRecentValidDimensions.getTimes(), (requestTimeMillis) -> toRequestTime(runTime,
                                                                                                           requestTimeMillis));
    }

    private static RequestTime toRequestTime(Long runTime, Long requestTimeMillis) {
        return RequestTime.forTime(requestTimeMillis, runTime);
    }

    // Returns last dimensions that passes filter. Null if none match.
    private Dimensions findDimensions(Map<String, String> dimensionsFilter) {
        // Walks backwards because sortedDimensions is oldest first, so the first match has the
        // latest run time. An empty list returns null.
        for (int i = sortedDimensions.size() - 1; i > -1; i--) {
            Dimensions dimensions = sortedDimensions.get(i);
            if (dimensions.matches(dimensionsFilter)) {
                return dimensions;
            }
        }

        return null;
    }

    @Override
    public ProductInfo addSmoothingSupport() {
        // Copies every field except the maximum level of detail, which rises by 6 but is capped at
        // 13. A maximum of 5 becomes 11, 9 becomes 13, and 15 drops to 13.
        ProductMetaData metaData =
                new ProductMetaDataBuilder().setDataUrl(this.metaData.getDataUrl())
                                            .setCoverageUrl(this.metaData.getCoverageUrl())
                                            .setDetailsUrl(this.metaData.getDetailsUrl())
                                            .setValidBackward(this.metaData.getValidBackward())
                                            .setValidForward(this.metaData.getValidForward())
                                            .setMinimumLevelOfDetail(this.metaData.getMinimumLevelOfDetail())
                                            // add 6 levels of detail, but don't go over 13
                                            .setMaximumLevelOfDetail(Math.min(this.metaData.getMaximumLevelOfDetail() +
                                                                              6, 13)).setTileWidth(this.metaData.getTileWidth())
                                            .setTileHeight(this.metaData.getTileHeight())
                                            .setRefreshTimeMs(this.metaData.getRefreshTimeMs())
                                            .setCoverageBounds(this.metaData.getCoverageBounds()).build();
        // Passes the full dataset list, so the new instance rebuilds the same run-time ordering.
        return new TilerProductInfo(dimensions, metaData);
    }

    /**
     * Returns a String representation of the {@link ProductInfo} object.
     */
    @Override
    public String toString() {
        return "ProductInfo{dimensionsList=" + dimensions + ", metaData=" + metaData + '}';
    }
}
