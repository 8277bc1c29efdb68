/*
 * Reads and writes PrivacyInfoSettings as a JSON object holding one "copyText" string, following
 * the same pattern as the PrivacyInfoModel adapter. fromJson scans every key and skips those it
 * does not know. It returns only once the object is closed and copyText was seen. toJson writes
 * that single key.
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

public final class PrivacyInfoModel_PrivacyInfoSettingsJsonAdapter extends JsonAdapter<PrivacyInfoModel.PrivacyInfoSettings> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PrivacyInfoModel.PrivacyInfoSettings)";
    }

    public PrivacyInfoModel_PrivacyInfoSettingsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName yields 0 for "copyText" and -1 for every other name.
        JsonReader.Options readerOptions = JsonReader.Options.of("copyText");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"copyText\")");
        this.options = readerOptions;
        // No qualifier annotations are passed, so Moshi supplies its plain String adapter.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "copyText");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026s.emptySet(), \"copyText\")");
        this.stringAdapter = adapter;
    }

    @Override
    public PrivacyInfoModel.PrivacyInfoSettings fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String copyText = (String)null;
        reader.beginObject();

        // Given {"copyText":"a","copyText":"b"} the loop keeps "b", since each match overwrites
        // the earlier value.
        while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String copyTextValue = this.stringAdapter.fromJson(reader);
                    // A JSON null value fails here immediately; a missing key is only reported
                    // below, after endObject.
                    if (copyTextValue == null) {
                        throw new JsonDataException("Non-null value 'copyText' was null at " + reader.getPath());
                    }

                    copyText = copyTextValue;
            }
        }

        reader.endObject();
        // For {} the loop finds no match, so copyText stays null and this throws the
        // missing-property error.
        if (copyText == null) {
            throw new JsonDataException("Required property 'copyText' missing at " + reader.getPath());
        } else {
            return new PrivacyInfoModel.PrivacyInfoSettings(copyText);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PrivacyInfoModel.PrivacyInfoSettings value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The adapter refuses a null settings value instead of writing JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("copyText");
            this.stringAdapter.toJson(writer, value.getCopyText());
            writer.endObject();
        }
    }
}
