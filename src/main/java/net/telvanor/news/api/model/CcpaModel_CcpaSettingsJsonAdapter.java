/*
 * Moshi adapter that maps a JSON object with a required, non-null "copyText" string to
 * CcpaModel.CcpaSettings, and back. fromJson skips unknown keys and builds the result only after
 * the object closes. toJson writes a single-key object and refuses null.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class CcpaModel_CcpaSettingsJsonAdapter extends JsonAdapter<CcpaModel.CcpaSettings> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonReader.Options options;

    public CcpaModel_CcpaSettingsJsonAdapter(Moshi moshi) {
        // The single key gets index 0 from selectName, and any other key gets -1.
        JsonReader.Options of = JsonReader.Options.of("copyText");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "copyText");
        this.stringAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public CcpaModel.CcpaSettings fromJson(JsonReader reader) throws IOException {
        String str = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0 && (str = this.stringAdapter.fromJson(reader)) == null) {
                throw new JsonDataException("Non-null value 'copyText' was null at " + reader.getPath());
            }
        }
        reader.endObject();
        // A missing key, as in {"other":true}, leaves str null and raises the 'missing' error with
        // the reader path.
        if (str != null) {
            return new CcpaModel.CcpaSettings(str);
        }
        throw new JsonDataException("Required property 'copyText' missing at " + reader.getPath());
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, CcpaModel.CcpaSettings value) throws IOException {
        // Null input throws instead of writing JSON null. Moshi's nullSafe wrapper is needed for
        // nullable values.
        if (value != null) {
            writer.beginObject();
            writer.name("copyText");
            this.stringAdapter.toJson(writer, value.getCopyText());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return "GeneratedJsonAdapter(CcpaModel.CcpaSettings)";
    }
}
