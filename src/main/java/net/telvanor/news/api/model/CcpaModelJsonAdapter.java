/*
 * Moshi adapter that reads a JSON object with required, non-null "domain" and "settings" keys into
 * CcpaModel, and writes it back. The settings value goes to whatever adapter the supplied Moshi
 * returns for CcpaSettings. Unknown keys are skipped, and both presence checks run only after the
 * whole object has been read.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class CcpaModelJsonAdapter extends JsonAdapter<CcpaModel> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<CcpaModel.CcpaSettings> ccpaSettingsAdapter;

    public CcpaModelJsonAdapter(Moshi moshi) {
        // The key order fixes the indices selectName returns: 0 for domain and 1 for settings.
        JsonReader.Options of = JsonReader.Options.of("domain", "settings");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "domain");
        this.stringAdapter = adapter;
        JsonAdapter<CcpaModel.CcpaSettings> adapter2 = moshi.adapter(CcpaModel.CcpaSettings.class, SetsKt.emptySet(), "settings");
        this.ccpaSettingsAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public CcpaModel fromJson(JsonReader reader) throws IOException {
        String str = null;
        CcpaModel.CcpaSettings ccpaSettings = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                if (selectName == 1) {
                    ccpaSettings = this.ccpaSettingsAdapter.fromJson(reader);
                    if (ccpaSettings == null) {
                        throw new JsonDataException("Non-null value 'settings' was null at " + reader.getPath());
                    }
                }
            } else {
                // Index 0 reads domain. A JSON null is rejected here rather than at the final
                // check, and a repeated key keeps its last value.
                str = this.stringAdapter.fromJson(reader);
                if (str == null) {
                    throw new JsonDataException("Non-null value 'domain' was null at " + reader.getPath());
                }
            }
        }
        reader.endObject();
        // Domain is checked before settings, so input missing both, such as {}, reports the
        // missing domain first.
        if (str == null) {
            throw new JsonDataException("Required property 'domain' missing at " + reader.getPath());
        } else if (ccpaSettings != null) {
            return new CcpaModel(str, ccpaSettings);
        } else {
            throw new JsonDataException("Required property 'settings' missing at " + reader.getPath());
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, CcpaModel value) throws IOException {
        // A null value throws instead of writing JSON null. getDomain and getSettings are passed
        // to their adapters as they are.
        if (value != null) {
            writer.beginObject();
            writer.name("domain");
            this.stringAdapter.toJson(writer, value.getDomain());
            writer.name("settings");
            this.ccpaSettingsAdapter.toJson(writer, value.getSettings());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return "GeneratedJsonAdapter(CcpaModel)";
    }
}
