/*
 * Mutable builder that collects the fields for FdsProductMetaData, which receives the builder
 * itself in build. Lists are copied both when set and when read, so callers never hold the
 * builder's own lists. Subdomains and zoom levels start empty, coverage starts as
 * LatLngBounds.WORLD and lastModified as -1. Both URLs have no default and must be set before
 * build.
 */
package com.weather.pangea.dal.ssds.fds;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FdsProductMetaDataBuilder {
    private List<String> subdomains = Collections.emptyList();
    private List<Integer> zoomLevels = Collections.emptyList();
    private String detailsUrl;
    private String dataUrl;
    private long lastModified = -1L;
    private LatLngBounds coverageBounds = LatLngBounds.WORLD;

    List<String> getSubdomains() {
        return new ArrayList<>(subdomains);
    }

    FdsProductMetaDataBuilder setSubdomains(List<String> subdomains) {
        // Copying means later changes to the caller's list do not reach the builder; a null list
        // throws NullPointerException from the ArrayList constructor.
        this.subdomains = new ArrayList<>(subdomains);
        return this;
    }

    List<Integer> getZoomLevels() {
        return new ArrayList<>(zoomLevels);
    }

    FdsProductMetaDataBuilder setZoomLevels(List<Integer> zoomLevels) {
        this.zoomLevels = new ArrayList<>(zoomLevels);
        return this;
    }

    String getDetailsUrl() {
        return detailsUrl;
    }

    FdsProductMetaDataBuilder setDetailsUrl(String detailsUrl) {
        // Null URLs are rejected here, at set time.
        this.detailsUrl = Preconditions.checkNotNull(detailsUrl, "detailsUrl cannot be null");
        return this;
    }

    String getDataUrl() {
        return dataUrl;
    }

    FdsProductMetaDataBuilder setDataUrl(String dataUrl) {
        this.dataUrl = Preconditions.checkNotNull(dataUrl, "dataUrl cannot be null");
        return this;
    }

    long getLastModified() {
        return lastModified;
    }

    FdsProductMetaDataBuilder setLastModified(long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    LatLngBounds getCoverageBounds() {
        return coverageBounds;
    }

    FdsProductMetaDataBuilder setCoverageBounds(LatLngBounds coverageBounds) {
        this.coverageBounds = Preconditions.checkNotNull(coverageBounds, "coverageBounds cannot be null");
        return this;
    }

    FdsProductMetaData build() {
        // Since the setters already reject null, these checks fail only when setDataUrl or
        // setDetailsUrl was never called.
        Preconditions.checkState(dataUrl != null, "cannot build fds product metadata without a dataUrl");
        Preconditions.checkState(detailsUrl != null, "cannot build fds product metadata without a " +
                "detailsUrl");
        return new FdsProductMetaData(this);
    }
}
