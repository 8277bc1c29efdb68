/*
 * An immutable record of a product's metadata: data, coverage and details URLs, refresh and
 * validity times, level-of-detail limits, a pyramid list, tile size and coverage bounds. The
 * constructor copies each value from a ProductMetaDataBuilder once. After that, the getters return
 * the stored values unchanged. equals and hashCode use the same twelve fields, so equal instances
 * hash alike, and toString lists them all.
 */
package com.weather.pangea.model.product;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.util.ObjectUtils;

import java.util.List;

/**
 * A default implementation of {@link ProductMetaData}.
 *
 * @see ProductMetaData
 * @see ProductMetaDataBuilder
 */
class SimpleProductMetaData implements ProductMetaData {

    /**
     * dataUrl, coverageBounds and pyramid are dereferenced directly in equals and hashCode, so
     * they must be non-null there.
     */
    private final String dataUrl;
    /**
     * coverageUrl and detailsUrl may be null. equals and hashCode handle null for these two.
     */
    private final String coverageUrl;
    private final String detailsUrl;
    private final long refreshTimeMs;
    private final LatLngBounds coverageBounds;
    private final long validBackward;
    private final long validForward;
    private final int minimumLevelOfDetail;
    private final int maximumLevelOfDetail;
    private final List<Integer> pyramid;
    private final int tileWidth;
    private final int tileHeight;

    /**
     * Constructor.
     *
     * @param builder The {@link ProductMetaDataBuilder} to source data from.
     */
    SimpleProductMetaData(ProductMetaDataBuilder builder) {
        this.dataUrl = builder.getDataUrl();
        this.coverageUrl = builder.getCoverageUrl();
        this.detailsUrl = builder.getDetailsUrl();
        this.refreshTimeMs = builder.getRefreshTimeMs();
        this.validBackward = builder.getValidBackward();
        this.validForward = builder.getValidForward();
        this.minimumLevelOfDetail = builder.getMinimumLevelOfDetail();
        this.maximumLevelOfDetail = builder.getMaximumLevelOfDetail();
        this.pyramid = builder.getPyramid();
        this.tileWidth = builder.getTileWidth();
        this.tileHeight = builder.getTileHeight();
        // coverageBounds is assigned last, but the order of these assignments does not matter
        // because each reads an independent builder getter.
        this.coverageBounds = builder.getCoverageBounds();
    }

    @Override
    public String getDataUrl() {
        return dataUrl;
    }

    @Override
    public String getCoverageUrl() {
        return coverageUrl;
    }

    @Override
    public String getDetailsUrl() {
        return detailsUrl;
    }

    @Override
    public LatLngBounds getCoverageBounds() {
        return coverageBounds;
    }

    @Override
    public long getRefreshTimeMs() {
        return refreshTimeMs;
    }

    @Override
    public long getValidBackward() {
        return validBackward;
    }

    @Override
    public long getValidForward() {
        return validForward;
    }

    @Override
    public int getMinimumLevelOfDetail() {
        return minimumLevelOfDetail;
    }

    @Override
    public int getMaximumLevelOfDetail() {
        return maximumLevelOfDetail;
    }

    @Override
    public List<Integer> getPyramid() {
        // Returns the stored list reference itself, so callers see the same list that equals and
        // hashCode use.
        return pyramid;
    }

    @Override
    public int getTileWidth() {
        return tileWidth;
    }

    @Override
    public int getTileHeight() {
        return tileHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means an instance of a subclass is never equal to a plain
        // SimpleProductMetaData, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SimpleProductMetaData that = (SimpleProductMetaData) o;

        // Primitive fields are compared first because they are cheap. The method returns as soon
        // as any field differs.
        if (refreshTimeMs != that.refreshTimeMs) {
            return false;
        }
        if (validBackward != that.validBackward) {
            return false;
        }
        if (validForward != that.validForward) {
            return false;
        }
        if (minimumLevelOfDetail != that.minimumLevelOfDetail) {
            return false;
        }
        if (maximumLevelOfDetail != that.maximumLevelOfDetail) {
            return false;
        }
        if (tileWidth != that.tileWidth) {
            return false;
        }
        if (tileHeight != that.tileHeight) {
            return false;
        }
        // dataUrl is compared with a direct equals call, so a null dataUrl on this side would
        // throw.
        if (!dataUrl.equals(that.dataUrl)) {
            return false;
        }
        if (!coverageBounds.equals(that.coverageBounds)) {
            return false;
        }
        // equalsWithNull is used for the two optional URLs, so two null values count as equal.
        if (!ObjectUtils.equalsWithNull(coverageUrl, that.coverageUrl)) {
            return false;
        }
        // List equality is order-sensitive, so a pyramid of [1, 2] does not equal [2, 1].
        if (!pyramid.equals(that.pyramid)) {
            return false;
        }
        return ObjectUtils.equalsWithNull(detailsUrl, that.detailsUrl);

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the same fields that equals compares, which keeps
        // hashes consistent with equality.
        int result = dataUrl.hashCode();
        // A null optional URL contributes 0.
        result = 31 * result + (coverageUrl != null ? coverageUrl.hashCode() : 0);
        result = 31 * result + (detailsUrl != null ? detailsUrl.hashCode() : 0);
        // Folds a long into an int by XOR-ing its high and low 32-bit halves. For example,
        // 4294967297 (2^32 + 1) has halves of 1 and 1, so the result is 0.
        result = 31 * result + (int) (refreshTimeMs ^ (refreshTimeMs >>> 32));
        result = 31 * result + (int) (validBackward ^ (validBackward >>> 32));
        result = 31 * result + (int) (validForward ^ (validForward >>> 32));
        result = 31 * result + minimumLevelOfDetail;
        result = 31 * result + maximumLevelOfDetail;
        result = 31 * result + pyramid.hashCode();
        result = 31 * result + tileWidth;
        result = 31 * result + tileHeight;
        result = 31 * result + coverageBounds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null URL prints as 'null'.
        return "SimpleProductMetaData{"
            + "dataUrl='" + dataUrl + '\''
            + ", coverageUrl='" + coverageUrl + '\''
            + ", detailsUrl='" + detailsUrl + '\''
            + ", refreshTimeMs=" + refreshTimeMs
            + ", validBackward=" + validBackward
            + ", validForward=" + validForward
            + ", minimumLevelOfDetail=" + minimumLevelOfDetail
            + ", maximumLevelOfDetail=" + maximumLevelOfDetail
            + ", pyramid=" + pyramid
            + ", tileWidth=" + tileWidth
            + ", tileHeight=" + tileHeight
            + ", coverageBounds=" + coverageBounds
            + '}';
    }
}
