/*
 * Moshi adapter that turns a JSON object with a required, non-null "label" string into Analytics,
 * and writes it back. fromJson scans the object's keys, skips unknown ones, and builds the result
 * only after endObject. toJson writes a single-key object and rejects a null value.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class AnalyticsJsonAdapter extends JsonAdapter<Analytics> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonReader.Options options;

    public AnalyticsJsonAdapter(Moshi moshi) {
        // Options pre-encodes the known key, so selectName returns its index (0) instead of
        // comparing strings.
        JsonReader.Options of = JsonReader.Options.of("label");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "label");
        this.stringAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Analytics fromJson(JsonReader reader) throws IOException {
        String str = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // A result of -1 means the key is not "label". Both the name and the value are
            // skipped, so extra fields are tolerated.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0 && (str = this.stringAdapter.fromJson(reader)) == null) {
                throw new JsonDataException("Non-null value 'label' was null at " + reader.getPath());
            }
        }
        reader.endObject();
        // A missing label, as in the input {"other":1}, leaves str null and raises the 'missing'
        // error with the reader path.
        if (str != null) {
            return new Analytics(str);
        }
        throw new JsonDataException("Required property 'label' missing at " + reader.getPath());
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Analytics value) throws IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("label");
            this.stringAdapter.toJson(writer, value.getLabel());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return "GeneratedJsonAdapter(Analytics)";
    }
}
