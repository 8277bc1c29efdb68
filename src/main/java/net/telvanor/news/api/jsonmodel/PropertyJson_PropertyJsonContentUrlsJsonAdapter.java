/*
 * Converts between a JSON object and a PropertyJsonContentUrls whose three string fields (traffic,
 * weather, weatherRadar) are all optional. A single adapter handles all three fields, and the
 * reader never fails for a missing key or a null value, so any JSON object produces an instance.
 * Writing always emits all three keys, whether or not their values are null.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonContentUrls;

public final class PropertyJson_PropertyJsonContentUrlsJsonAdapter extends JsonAdapter<PropertyJsonContentUrls> {
    /**
     * Key indexes: 0 is traffic, 1 is weather and 2 is weatherRadar.
     */
    private final JsonReader.Options options;

    /**
     * One adapter serves all three fields, because none of them requires a value.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public PropertyJson_PropertyJsonContentUrlsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("traffic", "weather", "weatherRadar");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"t\u2026weather\", \"weatherRadar\")");
        this.options = readerOptions;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "traffic");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026ns.emptySet(), \"traffic\")");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public PropertyJsonContentUrls fromJson(JsonReader reader) throws IOException {
        return readPropertyJsonContentUrls(reader);
    }

    @Override
    public void toJson(JsonWriter writer, PropertyJsonContentUrls value) throws IOException {
        writePropertyJsonContentUrls(writer, value);
    }

    public PropertyJsonContentUrls readPropertyJsonContentUrls(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // str1, str2 and str3 map to traffic, weather and weatherRadar, and they are passed to the
        // constructor in that order.
        String str1 = null;
        String str2 = null;
        String str3 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // None of the branches checks for null, so an explicit JSON null is stored
                        // as is, and a later duplicate key, even one set to null, replaces an
                        // earlier string.
                        if (index == 2)
                            str3 = this.nullableStringAdapter.fromJson(reader);
                    } else {
                        str2 = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    str1 = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // Any other key is skipped together with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // With no required fields, {} yields an instance whose three fields are all null, and
        // {"weather":"w"} sets only weather.
        return new PropertyJsonContentUrls(str1, str2, str3);
    }

    public void writePropertyJsonContentUrls(JsonWriter writer, PropertyJsonContentUrls value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value != null) {
            writer.beginObject();
            writer.name("traffic");
            // Null fields are handed to the same adapter, so the key is still written for each of
            // the three fields.
            this.nullableStringAdapter.toJson(writer, value.getTraffic());
            writer.name("weather");
            this.nullableStringAdapter.toJson(writer, value.getWeather());
            writer.name("weatherRadar");
            this.nullableStringAdapter.toJson(writer, value.getWeatherRadar());
            writer.endObject();
            return;
        }
        // Only the instance itself must be non-null; wrap the adapter with nullSafe() to write a
        // null one.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PropertyJson.PropertyJsonContentUrls)";
    }
}
