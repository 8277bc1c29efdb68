/*
 * Converts between a JSON object and a PropertyJsonA9 that holds one required string, androidUUID,
 * using Moshi's streaming reader and writer. The constructor builds the key lookup table and the
 * string adapter once, and both reading and writing reuse them. Reading matches each key against
 * the table, skips every other key, and builds the object only after the whole JSON object has
 * been consumed. Writing emits that single key.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonA9;

public final class PropertyJson_PropertyJsonA9JsonAdapter extends JsonAdapter<PropertyJsonA9> {
    /**
     * Lookup table holding the one known key: selectName returns 0 for it and -1 for any other
     * name.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public PropertyJson_PropertyJsonA9JsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("androidUUID");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"androidUUID\")");
        this.options = readerOptions;
        // The string adapter is resolved once here and shared by reading and writing.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "androidUUID");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026mptySet(), \"androidUUID\")");
        this.stringAdapter = adapter;
    }

    @Override
    public PropertyJsonA9 fromJson(JsonReader reader) throws IOException {
        // Moshi calls this entry point, and it delegates to the public read method so that other
        // code can call that method directly.
        return readPropertyJsonA9(reader);
    }

    @Override
    public void toJson(JsonWriter writer, PropertyJsonA9 value) throws IOException {
        writePropertyJsonA9(writer, value);
    }

    public PropertyJsonA9 readPropertyJsonA9(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The value stays null until the key is seen, which is how a missing key is told apart
        // from a present one; a repeated key overwrites the earlier value.
        String str = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    str = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails at once with its path, instead of being reported
                    // later as missing.
                    if (str == null) {
                        throw new JsonDataException("Non-null value 'androidUUID' was null at " + reader.getPath());
                    }
                }
            } else {
                // An unknown key is skipped together with its value, even a nested object or
                // array, so extra fields do not stop parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {} leaves str null, so the missing-property error below is thrown.
        if (str != null) {
            return new PropertyJsonA9(str);
        }
        throw new JsonDataException("Required property 'androidUUID' missing at " + reader.getPath());
    }

    public void writePropertyJsonA9(JsonWriter writer, PropertyJsonA9 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value != null) {
            writer.beginObject();
            writer.name("androidUUID");
            this.stringAdapter.toJson(writer, value.getAndroidUUID());
            writer.endObject();
            return;
        }
        // A null instance is refused here; wrapping the adapter with Moshi's nullSafe() handles
        // null before this method is reached.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PropertyJson.PropertyJsonA9)";
    }
}
