/*
 * Converts LiveRampRequest to and from a JSON object with five string keys. fromJson reads the
 * object key by key and matches each name through a prebuilt Options table. If a key repeats, the
 * last value wins. After the closing brace it checks that every required field arrived. Only
 * ipAddress may be missing or null; a missing or null value for any of the other four fails with
 * JsonDataException. toJson writes all five keys in a fixed order.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class LiveRampRequestJsonAdapter extends JsonAdapter<LiveRampRequest> {
    /**
     * The position of each name here is its case label in fromJson, from deviceType at 0 to
     * useragent at 4, so reordering this list means renumbering the switch.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public LiveRampRequestJsonAdapter(Moshi moshi) {
        options = JsonReader.Options.of("deviceType", "deviceId", "ipAddress", "timestamp", "useragent");
        // Both are String adapters obtained from Moshi; required values are enforced by the null
        // checks in fromJson, not by the adapter.
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceType");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "ipAddress");
    }

    @Override
    public LiveRampRequest fromJson(JsonReader reader) throws IOException {
        String deviceType = null;
        String deviceId = null;
        String ipAddress = null;
        String timestamp = null;
        String userAgent = null;
        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // selectName returns -1 for a key not in options; the name and its whole value,
                // however deeply nested, are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    deviceType = stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails at once, and the message
                    // includes the reader's current path.
                    if (deviceType == null) {
                        throw new JsonDataException("Non-null value 'deviceType' was null at " + reader.getPath());
                    }
                    break;

                case 1:
                    deviceId = stringAdapter.fromJson(reader);
                    if (deviceId == null) {
                        throw new JsonDataException("Non-null value 'deviceId' was null at " + reader.getPath());
                    }
                    break;

                // ipAddress accepts a JSON null, and stays null when the key never appears.
                case 2:
                    ipAddress = nullableStringAdapter.fromJson(reader);
                    break;

                case 3:
                    timestamp = stringAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw new JsonDataException("Non-null value 'timestamp' was null at " + reader.getPath());
                    }
                    break;

                case 4:
                    userAgent = stringAdapter.fromJson(reader);
                    if (userAgent == null) {
                        throw new JsonDataException("Non-null value 'useragent' was null at " + reader.getPath());
                    }
            }
        }

        // Missing keys can only be detected once the object has closed. For example,
        // {"deviceType":"a","deviceId":"b","useragent":"c"} passes the first two checks and fails
        // on timestamp.
        reader.endObject();
        if (deviceType == null) {
            throw new JsonDataException("Required property 'deviceType' missing at " + reader.getPath());
        }
        if (deviceId == null) {
            throw new JsonDataException("Required property 'deviceId' missing at " + reader.getPath());
        }
        if (timestamp == null) {
            throw new JsonDataException("Required property 'timestamp' missing at " + reader.getPath());
        }
        if (userAgent == null) {
            throw new JsonDataException("Required property 'useragent' missing at " + reader.getPath());
        }
        return new LiveRampRequest(deviceType, deviceId, ipAddress, timestamp, userAgent);
    }

    @Override
    public void toJson(JsonWriter writer, LiveRampRequest value) throws IOException {
        // Unless the adapter is wrapped with nullSafe(), a null request throws
        // NullPointerException. A null ipAddress inside a request is written through
        // nullableStringAdapter.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("deviceType");
            stringAdapter.toJson(writer, value.getDeviceType());
            writer.name("deviceId");
            stringAdapter.toJson(writer, value.getDeviceId());
            writer.name("ipAddress");
            nullableStringAdapter.toJson(writer, value.getIpAddress());
            writer.name("timestamp");
            stringAdapter.toJson(writer, value.getTimestamp());
            writer.name("useragent");
            stringAdapter.toJson(writer, value.getUseragent());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LiveRampRequest)";
    }
}
