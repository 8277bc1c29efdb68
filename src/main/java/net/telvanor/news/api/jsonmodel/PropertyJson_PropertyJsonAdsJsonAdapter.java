/*
 * Converts between a JSON object and a PropertyJsonAds holding two required ad unit strings and an
 * optional list of ad placements. The constructor builds the key table, a shared string adapter
 * and an adapter for a list of placements. Reading gathers fields in any order, skips unknown keys
 * and checks the required strings after the object closes. Writing emits all three keys in a fixed
 * order.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonAdPlacement;
import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonAds;

public final class PropertyJson_PropertyJsonAdsJsonAdapter extends JsonAdapter<PropertyJsonAds> {
    /**
     * Key indexes: 0 is geminiAdUnitAndroid, 1 is dfpAdUnit and 2 is adPlacements.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<List<PropertyJsonAdPlacement>> nullableListOfPropertyJsonAdPlacementAdapter;

    public PropertyJson_PropertyJsonAdsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("geminiAdUnitAndroid", "dfpAdUnit", "adPlacements");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"g\u2026pAdUnit\", \"adPlacements\")");
        this.options = readerOptions;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "geminiAdUnitAndroid");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026), \"geminiAdUnitAndroid\")");
        this.stringAdapter = adapter;
        // Types.newParameterizedType describes List<PropertyJsonAdPlacement> at runtime, so Moshi
        // returns an adapter that reads and writes a JSON array of placements instead of a raw
        // List.
        JsonAdapter<List<PropertyJsonAdPlacement>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, PropertyJsonAdPlacement.class), SetsKt.emptySet(), "adPlacements");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<List<Prope\u2026ptySet(), \"adPlacements\")");
        this.nullableListOfPropertyJsonAdPlacementAdapter = adapter2;
    }

    @Override
    public PropertyJsonAds fromJson(JsonReader reader) throws IOException {
        return readPropertyJsonAds(reader);
    }

    @Override
    public void toJson(JsonWriter writer, PropertyJsonAds value) throws IOException {
        writePropertyJsonAds(writer, value);
    }

    public PropertyJsonAds readPropertyJsonAds(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Despite their numbering, str2 holds geminiAdUnitAndroid (index 0) and str1 holds
        // dfpAdUnit (index 1); the constructor call below takes str2 first.
        String str2 = null;
        List<PropertyJsonAdPlacement> list = null;
        reader.beginObject();
        String str1 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // The list is stored without a null check, so a missing key or a JSON null
                        // both give a null list, while an empty array gives an empty list.
                        if (index == 2)
                            list = this.nullableListOfPropertyJsonAdPlacementAdapter.fromJson(reader);
                    } else {
                        str1 = this.stringAdapter.fromJson(reader);
                        // A JSON null for a required string fails at once and reports the exact
                        // path.
                        if (str1 == null) {
                            throw new JsonDataException("Non-null value 'dfpAdUnit' was null at " + reader.getPath());
                        }
                    }
                } else {
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw new JsonDataException("Non-null value 'geminiAdUnitAndroid' was null at " + reader.getPath());
                    }
                }
            } else {
                // Unknown keys are skipped with their whole values so that extra fields do not
                // break parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The Gemini unit is checked before the DFP unit, so when both are missing only
        // 'geminiAdUnitAndroid' is named in the error.
        if (str2 == null)
            throw new JsonDataException("Required property 'geminiAdUnitAndroid' missing at " + reader.getPath());
        // For example, {"geminiAdUnitAndroid":"g","dfpAdUnit":"d"} produces an instance with a
        // null placement list.
        if (str1 != null)
            return new PropertyJsonAds(str2, str1, list);
        throw new JsonDataException("Required property 'dfpAdUnit' missing at " + reader.getPath());
    }

    public void writePropertyJsonAds(JsonWriter writer, PropertyJsonAds value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value != null) {
            writer.beginObject();
            writer.name("geminiAdUnitAndroid");
            this.stringAdapter.toJson(writer, value.getGeminiAdUnitAndroid());
            writer.name("dfpAdUnit");
            this.stringAdapter.toJson(writer, value.getDfpAdUnit());
            writer.name("adPlacements");
            // The list is passed to its adapter as it is, including when it is null, so the
            // adPlacements key is always written.
            this.nullableListOfPropertyJsonAdPlacementAdapter.toJson(writer, value.getAdPlacements());
            writer.endObject();
            return;
        }
        // A null instance is refused; wrap the adapter with nullSafe() to write null.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PropertyJson.PropertyJsonAds)";
    }
}
