/*
 * Builds a tiler data URL from one or more URL templates. parseUrlTemplate records which query
 * parameters carry each placeholder value such as {t} and adds one table row per template.
 * replaceDimension, addTile and setRequestTime then write values into the newest row for every
 * parameter mapped to that placeholder. build joins each parameter's values across rows with
 * commas, hands them to urlBuilder, shards the host and returns the text. Order matters, because
 * values are always written to the last row added.
 */
package com.weather.pangea.dal.ssds.tiler;

import android.text.TextUtils;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.dal.TemplatedUrlBuilder;
import com.weather.pangea.dal.ssds.UrlSharder;
import com.weather.pangea.geom.Tile;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.product.ProductInfo;
import com.weather.pangea.util.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

class TilerUrlBuilder implements TemplatedUrlBuilder {
    // Maps a placeholder value such as {t} to the names of the query parameters that use it
    private final Map<String, Collection<String>> placeholderNames = new HashMap<>();
    // Query parameter values, one row per templated URL
    private final Table<String, String> parameters = new Table<>("-1");
    private final UrlSharder sharder;
    /**
     * False when HttpUrl.f returned null for the constructor's template; build then returns an
     * empty string.
     */
    private final boolean valid;
    private final HttpUrl.Builder urlBuilder;

    @Override
    public TemplatedUrlBuilder addExtraDimension(String placeholderName, String newValue) {
        return replaceDimension(placeholderName, newValue);
    }

    @Override
    public TemplatedUrlBuilder setParameter(String key, String value) {
        return putParameter(key, value);
    }

    @Override
    public TemplatedUrlBuilder setTile(Tile tile) {
        return addTile(tile);
    }

    /**
     * The constructor's template is parsed first, so it becomes row 0. Later templates from
     * addTemplatedDataUrl add rows after it.
     */
    TilerUrlBuilder(String dataUrl, String apiKey, int numShards) {
        Preconditions.checkNotNull(dataUrl, "url cannot be null");
        Preconditions.checkNotNull(apiKey, "apiKey cannot be null");
        this.sharder = new UrlSharder(numShards);
        parseUrlTemplate(dataUrl);
        HttpUrl templateURL = HttpUrl.f(dataUrl);
        valid = templateURL != null;
        this.urlBuilder = valid ? templateURL.newBuilder() : new HttpUrl.Builder();
        urlBuilder.c("apiKey", apiKey);
        if (!valid) {
            LogUtil.w("TilerTemplatedUrlBuilder", "Unable to process URL template %s", dataUrl);
        }
    }

    // Sets the parameter with the current time selection.
    private void addTime(long timeSelection) {
        replaceDimension("t", String.valueOf(timeSelection));
    }

    // Sets the parameter with the current run time selection.
    private void addRunTime(long runTimeSelection) {
        replaceDimension("rt", String.valueOf(runTimeSelection));
    }

    /**
     * Sets the lod, x and y dimensions from the tile.
     */
    public TilerUrlBuilder addTile(Tile tile) {
        Preconditions.checkNotNull(tile);
        return replaceDimension("lod", String.valueOf(tile.getZoom())).replaceDimension("x",
                                                                                        String.valueOf(tile.getX())).replaceDimension("y",
                                                                                                                                      String.valueOf(tile.getY()));
    }

    public TilerUrlBuilder putParameter(String key, String value) {
        // Writes only into the newest row, so a value set before a later addTemplatedDataUrl stays
        // with the earlier template.
        parameters.putValue(key, parameters.getNumberOfRows() - 1, value);
        return this;
    }

    public TilerUrlBuilder replaceDimension(String key, String value) {
        Preconditions.checkNotNull(key, "dimensionName cannot be null");
        Preconditions.checkNotNull(value, "newValue cannot be null");
        // placeholderNames is keyed by the raw query value, braces included. A key that no
        // template uses is silently ignored.
        String lookupKey = "{" + key + '}';
        // Example: for a template with ?time={t}&a={t}, "{t}" maps to {time, a}, so
        // replaceDimension("t", "100") sets both in the last row.
        Collection<String> parameterNames = placeholderNames.get(lookupKey);
        if (parameterNames != null) {
            for (String parameterName : parameterNames) {
                parameters.putValue(parameterName, parameters.getNumberOfRows() - 1, value);
            }
        }

        return this;
    }

    @Override
    public TemplatedUrlBuilder addTemplatedDataUrl(ProductInfo productInfo) {
        parseUrlTemplate(productInfo.getMetaData().getDataUrl());
        return this;
    }

    @Override
    public TemplatedUrlBuilder setRequestTime(RequestTime requestTime) {
        addTime(requestTime.getTime());
        Long runTime = requestTime.getRunTime();
        // Without a run time, rt is not written, and the row keeps whatever it held before.
        if (runTime != null) {
            addRunTime(runTime);
        }

        return this;
    }

    @Override
    public TemplatedUrlBuilder setId(String id) {
        // The id is dropped; only a warning is logged.
        LogUtil.w("TilerTemplatedUrlBuilder", "setId() is not supported for Tiler");
        return this;
    }

    @Override
    public String build() {
        if (!valid) {
            return "";
        }

        // Each column holds one value per row. Example: two templates with products=p1 and
        // products=p2, after setting t to 100 and then 200, yield products=p1,p2 and t=100,200.
        for (Map.Entry<String, List<String>> parameter : parameters.getColumns()) {
            urlBuilder.c(parameter.getKey(), TextUtils.join(",", parameter.getValue()));
        }

        // add in shard
        sharder.shardHostName(urlBuilder);
        HttpUrl url = urlBuilder.build();
        return url.toString();
    }

    // Records which query parameters use each placeholder value and adds a row for this URL's parameter values.
    private void parseUrlTemplate(String urlTemplate) {
        HttpUrl url = HttpUrl.f(urlTemplate);
        if (url == null) {
            return;
        }

        Set<String> params = url.queryParameterNames();
        parameters.addRow();
        for (String parame : params) {
            String value = url.queryParameter(parame);
            // Every query value becomes a key, not only placeholders, so literal values such as
            // product names are mapped too.
            Collection<String> parameterNames = placeholderNames.get(value);
            if (parameterNames == null) {
                parameterNames = new HashSet<>();
                parameterNames.add(parame);
                placeholderNames.put(value, parameterNames);
            } else {
                parameterNames.add(parame);
            }

            // A products value is literal rather than placeholder-driven, so it is copied straight
            // into this template's row. queryParameter yields null for a name without a value.
            if (parame.equals("products") && value != null) {
                parameters.putValue("products", parameters.getNumberOfRows() - 1, value);
            }
        }
    }
}
