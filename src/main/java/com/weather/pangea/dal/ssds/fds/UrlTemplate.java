/*
 * Holds a URL string and replaces named placeholders in it one call at a time; each replace method
 * rewrites the stored url and returns this, so calls chain, and getUrl reads the final text.
 * Replacement uses String.replace, so every occurrence of a placeholder is filled and placeholders
 * missing from the template are left untouched. Subdomains come only from FdsProductMetaData; any
 * other metadata yields none.
 */
package com.weather.pangea.dal.ssds.fds;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.geom.Tile;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.product.ProductMetaData;
import com.weather.pangea.model.product.TimeRange;

import java.util.Collections;
import java.util.List;

class UrlTemplate {

    private String url;

    UrlTemplate(String urlTemplate) {
        Preconditions.checkNotNull(urlTemplate, "urlTemplate cannot be null");
        url = urlTemplate.startsWith("http") ? urlTemplate : "https:" + urlTemplate;
    }

    UrlTemplate replaceApiKey(CharSequence apiKey) {
        url = url.replace("{apiKey}", apiKey);
        return this;
    }

    UrlTemplate replaceTime(CharSequence templateKey, RequestTime requestTime) {
        url = url.replace(templateKey, formatTime(requestTime));
        return this;
    }

    /**
     * Builds [runTime/](start-end or time)[:iteration]. For example, runTime 100, no range, time
     * 200 and iteration 3 give "100/200:3", while a range of 10 to 20 with no run time or
     * iteration gives "10-20".
     */
    private CharSequence formatTime(RequestTime requestTime) {
        final TimeRange timeRange = requestTime.getTimeRange();
        final Long iteration = requestTime.getIteration();
        StringBuilder stringBuilder = new StringBuilder();

        final Long runTime = requestTime.getRunTime();
        if (runTime != null) {
            stringBuilder.append(runTime).append('/');
        }

        if (timeRange != null) {
            stringBuilder.append(timeRange.getStart()).append('-').append(timeRange.getEnd());
        } else {
            stringBuilder.append(requestTime.getTime());
        }

        if (iteration != null) {
            stringBuilder.append(':').append(iteration);
        }

        return stringBuilder;
    }

    UrlTemplate replaceTile(Tile tile, int offset) {
        replaceX(String.valueOf(tile.getX()));
        replaceY(String.valueOf(tile.getY()));
        // Example: tile zoom 4 with offset 1 fills {lod} with "5"; {x} and {y} take the tile's
        // values unchanged.
        replaceLod(String.valueOf(tile.getZoom() + offset));
        return this;
    }

    UrlTemplate replaceX(CharSequence x) {
        url = url.replace("{x}", x);
        return this;
    }

    UrlTemplate replaceY(CharSequence y) {
        url = url.replace("{y}", y);
        return this;
    }

    UrlTemplate replaceLod(CharSequence lod) {
        url = url.replace("{lod}", lod);
        return this;
    }

    UrlTemplate replaceFeatureKey(CharSequence featureKey) {
        url = url.replace("{featureKey}", featureKey);
        return this;
    }

    UrlTemplate replaceSubdomain(ProductMetaData metaData, String id, RequestTime requestTime, Tile tile) {
        final List<String> subdomains = subdomainsOf(metaData);
        // The index combines the hashes of id, tile (0 when absent) and requestTime with the usual
        // multiply-by-31 step, then takes the remainder by the list size to pick a subdomain; an
        // empty list makes the placeholder an empty string.
        String subdomain = subdomains.isEmpty() ? "" : subdomains.get(Math.abs((31 * (31 * id.hashCode() + (tile != null ? tile.hashCode() : 0)) + requestTime.hashCode()) % subdomains.size()));
        url = url.replace("{subdomain}", subdomain);
        return this;
    }

    UrlTemplate replaceSubdomainAt(ProductMetaData metaData, int index) {
        final List<String> subdomains = subdomainsOf(metaData);
        // Unlike replaceSubdomain, an empty list or out-of-range index throws from List.get
        // instead of substituting an empty string.
        String subdomain = subdomains.get(index);
        url = url.replace("{subdomain}", subdomain);
        return this;
    }

    private List<String> subdomainsOf(ProductMetaData metaData) {
        return metaData instanceof FdsProductMetaData ? ((FdsProductMetaData) metaData).getSubdomains() : Collections.<String>emptyList();
    }

    String getUrl() {
        return url;
    }
}
