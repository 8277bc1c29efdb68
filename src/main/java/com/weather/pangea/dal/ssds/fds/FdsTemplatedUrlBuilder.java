/*
 * Fills an FDS product URL template for one request. The interface setters forward to with-methods
 * that store the id, tile, request time and extra parameters. build then substitutes those values
 * through UrlTemplate and, when the result parses as an HttpUrl, passes "tile-size" and each
 * stored parameter to the HttpUrl builder. Aggregate data URLs are rejected with
 * UnsupportedOperationException. The request time has to be set before build, because the
 * subdomain and time placeholders read it.
 */
package com.weather.pangea.dal.ssds.fds;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TemplatedUrlBuilder;
import com.weather.pangea.geom.Tile;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.product.ProductInfo;
import com.weather.pangea.model.product.ProductMetaData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

class FdsTemplatedUrlBuilder implements TemplatedUrlBuilder {

    private final String productUrl;
    private final ProductMetaData metaData;
    private final String apiKey;
    private final int zoomOffset;
    private final Map<String, String> parameters = new HashMap<>();
    private RequestTime requestTime;
    /**
     * The id defaults to "0" and feeds both the {featureKey} placeholder and the subdomain choice.
     */
    private String id = "0";
    private Tile tile;

    FdsTemplatedUrlBuilder(String productUrl, String apiKey, int zoomOffset, ProductInfo productInfo) {
        this.productUrl = Preconditions.checkNotNull(productUrl, "productUrl cannot be null");
        this.apiKey = Preconditions.checkNotNull(apiKey, "apiKey cannot be null");
        this.zoomOffset = zoomOffset;
        Preconditions.checkNotNull(productInfo, "productInfo cannot be null");
        // Only the metadata is kept from productInfo; it decides which subdomains build can choose
        // from.
        this.metaData = productInfo.getMetaData();
    }

    @Override
    public TemplatedUrlBuilder addTemplatedDataUrl(ProductInfo productInfo) {
        return withTemplatedDataUrl(productInfo);
    }

    @Override
    public TemplatedUrlBuilder setId(String id) {
        return withId(id);
    }

    @Override
    public TemplatedUrlBuilder setParameter(String name, String value) {
        return withParameter(name, value);
    }

    @Override
    public TemplatedUrlBuilder setRequestTime(RequestTime time) {
        return withRequestTime(time);
    }

    @Override
    public TemplatedUrlBuilder setTile(Tile tile) {
        return withTile(tile);
    }

    public FdsTemplatedUrlBuilder withTemplatedDataUrl(ProductInfo productInfo) {
        // Always throws, so addTemplatedDataUrl always throws as well.
        throw new UnsupportedOperationException("FDS does not support aggregate calls");
    }

    public FdsTemplatedUrlBuilder withRequestTime(RequestTime requestTime) {
        this.requestTime = requestTime;
        return this;
    }

    public FdsTemplatedUrlBuilder withId(String id) {
        // A null id throws NullPointerException from isEmpty before the argument check can report
        // it.
        Preconditions.checkArgument(!id.isEmpty(), "id cannot be empty");
        this.id = id;
        return this;
    }

    public FdsTemplatedUrlBuilder withTile(Tile tile) {
        this.tile = tile;
        return this;
    }

    public FdsTemplatedUrlBuilder withParameter(String key, String value) {
        // Repeating a key replaces its earlier value, and because parameters is a HashMap, build
        // visits entries in the map's order, not the order they were added.
        this.parameters.put(key, value);
        return this;
    }

    /**
     * The subdomain is replaced first, then the feature key and API key; {time} and {validTime}
     * both receive the same formatted request time.
     */
    @Override
    public String build() {
        // replace placeholders with corresponding values
        final UrlTemplate urlTemplate = new UrlTemplate(productUrl)
                .replaceSubdomain(metaData, id, requestTime, this.tile)
                .replaceFeatureKey(id)
                .replaceApiKey(apiKey)
                .replaceTime("{time}", requestTime)
                .replaceTime("{validTime}", requestTime);
        // Without a tile, {x}, {y} and {lod} stay in the URL; with one, zoomOffset is added to the
        // tile's zoom for {lod}.
        if (tile != null) {
            urlTemplate.replaceTile(tile, zoomOffset);
        }
        String url = urlTemplate.getUrl();

        final HttpUrl httpUrl = HttpUrl.parse(url);
        // A filled string that does not parse as an HTTP URL is returned without the extra
        // parameters.
        if (httpUrl == null) {
            return url;
        }

        // add query parameters
        final HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.a("tile-size", "512");
        for (Map.Entry<String, String> keyValue : parameters.entrySet()) {
            builder.a(keyValue.getKey(), keyValue.getValue());
        }
        return builder.build().toString();
    }
}
