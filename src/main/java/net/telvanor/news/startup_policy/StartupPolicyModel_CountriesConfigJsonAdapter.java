/*
 * Converts StartupPolicyModel.CountriesConfig to and from JSON with Moshi, delegating each of its
 * three fields to an adapter that the constructor obtains once from Moshi. Reading fills only the
 * keys it finds and passes the values straight to the constructor, so a key that is missing or
 * null leaves that field null. Writing always emits country, isCountryWide and states in that
 * order.
 */
package net.telvanor.news.startup_policy;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class StartupPolicyModel_CountriesConfigJsonAdapter extends JsonAdapter<StartupPolicyModel.CountriesConfig> {
    /**
     * Holds the key names in the index order that the cases of the fromJson switch expect.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StartupPolicyModel.CountriesConfig)";
    }

    @Override
    public StartupPolicyModel.CountriesConfig fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String country = ((String)null);
        Boolean isCountryWide = ((Boolean)null);
        List states = ((List)null);
        reader.beginObject();

        while(reader.hasNext()) {
            // A result of -1 marks an unknown key, and both its name and value are skipped. A
            // repeated key keeps its last value.
            switch(reader.selectName(this.options)) {
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                // Unlike the url in the outer adapter, no field here is checked for null.
                country = (String)this.nullableStringAdapter.fromJson(reader);
                break;
            case 1:
                isCountryWide = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                break;
            case 2:
                states = (List)this.nullableListOfStringAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // Example: an object holding only isCountryWide set to true gives a config with a null
        // country, isCountryWide true and null states.
        return new StartupPolicyModel.CountriesConfig(country, isCountryWide, states);
    }

    @Override
    public void toJson(JsonWriter writer, StartupPolicyModel.CountriesConfig value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses a null config, and the message points to Moshi's nullSafe wrapper.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("country");
            this.nullableStringAdapter.toJson(writer, value.getCountry());
            writer.name("isCountryWide");
            this.nullableBooleanAdapter.toJson(writer, value.isCountryWide());
            writer.name("states");
            this.nullableListOfStringAdapter.toJson(writer, value.getStates());
            writer.endObject();
        }
    }

    public StartupPolicyModel_CountriesConfigJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Changing this order requires the same change to the case numbers in fromJson.
        JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"country", "isCountryWide", "states"});
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"c\u2026isCountryWide\", \"states\")");
        this.options = readerOptions;
        JsonAdapter adapter = moshi.adapter((Type)String.class, SetsKt.emptySet(), "country");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026ns.emptySet(), \"country\")");
        this.nullableStringAdapter = adapter;
        // The boxed Boolean type lets a JSON null come back as null, so the three-state flag
        // survives parsing.
        adapter = moshi.adapter((Type)Boolean.class, SetsKt.emptySet(), "isCountryWide");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Boolean?>(\u2026tySet(), \"isCountryWide\")");
        this.nullableBooleanAdapter = adapter;
        adapter = moshi.adapter((Type)Types.newParameterizedType(List.class, new Type[]{(Type)String.class}), SetsKt.emptySet(), "states");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<List<Strin\u2026ons.emptySet(), \"states\")");
        this.nullableListOfStringAdapter = adapter;
    }
}
