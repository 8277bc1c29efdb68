/*
 * Converts StartupPolicyModel to and from JSON with Moshi, using one delegate adapter per field
 * that the constructor obtains once from the Moshi instance. Reading matches each key against a
 * prepared option list and skips unknown keys. It then builds the model through the mask
 * constructor and copyWithDefaults, so that a missing url becomes an empty string. Writing always
 * emits the three keys in the order url, locations, dialogConfig.
 */
package net.telvanor.news.startup_policy;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class StartupPolicyModelJsonAdapter extends JsonAdapter<StartupPolicyModel> {
    /**
     * Holds the key names in the order that selectName indices 0, 1 and 2 refer to, and the switch
     * in fromJson depends on that order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<StartupPolicyModel.CountriesConfig>> nullableListOfCountriesConfigAdapter;
    private final JsonAdapter<StartupPolicyModel.DialogData> nullableDialogDataAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StartupPolicyModel)";
    }

    @Override
    public StartupPolicyModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String url = ((String)null);
        List locations = ((List)null);
        StartupPolicyModel.DialogData dialogConfig = ((StartupPolicyModel.DialogData)null);
        reader.beginObject();

        while(reader.hasNext()) {
            // selectName returns the index of a known key or -1. For -1 both the name and its
            // value are skipped, so extra keys are ignored. A key that appears twice keeps its
            // last value.
            switch(reader.selectName(this.options)) {
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                url = (String)this.stringAdapter.fromJson(reader);
                // An explicit JSON null for url is rejected with the reader's path. A missing url
                // is handled differently: it falls back to an empty string below.
                if (url == null) {
                    throw new JsonDataException("Non-null value 'url' was null at " + reader.getPath());
                }
                break;
            case 1:
                // locations and dialogConfig both accept an explicit null and stay null when their
                // key is absent.
                locations = (List)this.nullableListOfCountriesConfigAdapter.fromJson(reader);
                break;
            case 2:
                dialogConfig = (StartupPolicyModel.DialogData)this.nullableDialogDataAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // Mask 1 makes the constructor use the empty-string default in place of the null url.
        StartupPolicyModel model = new StartupPolicyModel((String)null, locations, dialogConfig, 1, (DefaultConstructorMarker)null);
        // Mask 6 keeps locations and dialogConfig from the model built above, so only url comes
        // from the arguments. Example: an object holding only a dialogConfig of null yields url
        // "", null locations and null dialogConfig, and adding a url of "a" makes the url "a".
        return StartupPolicyModel.copyWithDefaults(model, url == null ? model.getUrl() : url, (List)null, (StartupPolicyModel.DialogData)null, 6, (Object)null);
    }

    @Override
    public void toJson(JsonWriter writer, StartupPolicyModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses a null model, and the message points to Moshi's nullSafe wrapper for nullable
        // values.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("url");
            this.stringAdapter.toJson(writer, value.getUrl());
            writer.name("locations");
            this.nullableListOfCountriesConfigAdapter.toJson(writer, value.getLocations());
            writer.name("dialogConfig");
            this.nullableDialogDataAdapter.toJson(writer, value.getDialogConfig());
            writer.endObject();
        }
    }

    public StartupPolicyModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"url", "locations", "dialogConfig"});
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"u\u2026cations\", \"dialogConfig\")");
        this.options = readerOptions;
        // Each delegate adapter is looked up once with no qualifier annotations and is reused for
        // every read and write.
        JsonAdapter adapter = moshi.adapter((Type)String.class, SetsKt.emptySet(), "url");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026ctions.emptySet(), \"url\")");
        this.stringAdapter = adapter;
        adapter = moshi.adapter((Type)Types.newParameterizedType(List.class, new Type[]{(Type)StartupPolicyModel.CountriesConfig.class}), SetsKt.emptySet(), "locations");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<List<Start\u2026.emptySet(), \"locations\")");
        this.nullableListOfCountriesConfigAdapter = adapter;
        adapter = moshi.adapter((Type)StartupPolicyModel.DialogData.class, SetsKt.emptySet(), "dialogConfig");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<StartupPol\u2026ptySet(), \"dialogConfig\")");
        this.nullableDialogDataAdapter = adapter;
    }
}
