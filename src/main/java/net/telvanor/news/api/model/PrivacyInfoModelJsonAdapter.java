/*
 * Reads and writes PrivacyInfoModel as a JSON object with "url" and "settings" keys, using a
 * String adapter and a settings adapter obtained from Moshi in the constructor. fromJson collects
 * both values in one pass over the object and ignores unknown keys. It builds the model only after
 * the object ends and both values are present. toJson writes the two keys in a fixed order.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PrivacyInfoModelJsonAdapter extends JsonAdapter<PrivacyInfoModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PrivacyInfoModel.PrivacyInfoSettings> privacyInfoSettingsAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PrivacyInfoModel)";
    }

    public PrivacyInfoModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option positions set the indexes that selectName returns: 0 for "url", 1 for
        // "settings" and -1 for any other name.
        JsonReader.Options readerOptions = JsonReader.Options.of("url", "settings");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"url\", \"settings\")");
        this.options = readerOptions;
        // The empty set means no qualifier annotations are applied when Moshi looks up the String
        // adapter.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026ctions.emptySet(), \"url\")");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(PrivacyInfoModel.PrivacyInfoSettings.class, SetsKt.emptySet(), "settings");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<PrivacyInf\u2026s.emptySet(), \"settings\")");
        this.privacyInfoSettingsAdapter = adapter;
    }

    @Override
    public PrivacyInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String url = (String)null;
        PrivacyInfoModel.PrivacyInfoSettings settings = (PrivacyInfoModel.PrivacyInfoSettings)null;
        reader.beginObject();

        // For {"url":"a","x":1,"settings":{...}} the loop stores url, skips both the name and
        // value of "x", then stores settings; a key given twice keeps its last value.
        while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String urlValue = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here at once, unlike an absent key, which is
                    // only caught after the object ends.
                    if (urlValue == null) {
                        throw new JsonDataException("Non-null value 'url' was null at " + reader.getPath());
                    }

                    url = urlValue;
                    break;
                case 1:
                    PrivacyInfoModel.PrivacyInfoSettings settingsValue = this.privacyInfoSettingsAdapter.fromJson(reader);
                    if (settingsValue == null) {
                        throw new JsonDataException("Non-null value 'settings' was null at " + reader.getPath());
                    }

                    settings = settingsValue;
            }
        }

        reader.endObject();
        // url is checked first, so an object missing both keys reports 'url'.
        if (url == null) {
            throw new JsonDataException("Required property 'url' missing at " + reader.getPath());
        } else {
            if (settings == null) {
                throw new JsonDataException("Required property 'settings' missing at " + reader.getPath());
            } else {
                return new PrivacyInfoModel(url, settings);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, PrivacyInfoModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused rather than written as JSON null, so output that may be null needs the
        // adapter wrapped with nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("url");
            this.stringAdapter.toJson(writer, value.getUrl());
            writer.name("settings");
            this.privacyInfoSettingsAdapter.toJson(writer, value.getSettings());
            writer.endObject();
        }
    }
}
