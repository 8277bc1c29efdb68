/*
 * Converts between a JSON object and a PropertyJsonAdPlacement made of three required strings
 * (size, type, label) and an optional nested partners object. The constructor prepares the key
 * table, one string adapter shared by all three strings, and an adapter for the partners type.
 * Reading collects fields in any order, skips unknown keys, then checks the required ones in a
 * fixed order before building the instance. Writing always emits all four keys in the order size,
 * type, label, partners.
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

import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonAdPlacement;
import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonPartners;

public final class PropertyJson_PropertyJsonAdPlacementJsonAdapter extends JsonAdapter<PropertyJsonAdPlacement> {
    /**
     * Key positions matter: 0 is size, 1 is type, 2 is label and 3 is partners, and the branches
     * in the read method depend on this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    /**
     * Unlike the string fields, the value from this adapter is kept even when it is null.
     */
    private final JsonAdapter<PropertyJsonPartners> nullablePropertyJsonPartnersAdapter;

    public PropertyJson_PropertyJsonAdPlacementJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("size", "type", "label", "partners");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"s\u2026pe\", \"label\", \"partners\")");
        this.options = readerOptions;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "size");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"size\")");
        this.stringAdapter = adapter;
        JsonAdapter<PropertyJsonPartners> adapter2 = moshi.adapter(PropertyJsonPartners.class, SetsKt.emptySet(), "partners");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<PropertyJs\u2026s.emptySet(), \"partners\")");
        this.nullablePropertyJsonPartnersAdapter = adapter2;
    }

    @Override
    public PropertyJsonAdPlacement fromJson(JsonReader reader) throws IOException {
        return readPropertyJsonAdPlacement(reader);
    }

    @Override
    public void toJson(JsonWriter writer, PropertyJsonAdPlacement value) throws IOException {
        writePropertyJsonAdPlacement(writer, value);
    }

    public PropertyJsonAdPlacement readPropertyJsonAdPlacement(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Every field starts as null, which marks it as not yet seen; if a key appears twice, its
        // later value replaces the earlier one.
        PropertyJsonPartners partners = null;
        String size = null;
        reader.beginObject();
        String label = null;
        String type = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Partners is not checked for null, so an absent key and an explicit
                            // JSON null both leave it null in the result.
                            if (index == 3)
                                partners = this.nullablePropertyJsonPartnersAdapter.fromJson(reader);
                        } else {
                            // Each required string is rejected on an explicit JSON null right
                            // away, with the path of the value that was read.
                            label = this.stringAdapter.fromJson(reader);
                            if (label == null) {
                                throw new JsonDataException("Non-null value 'label' was null at " + reader.getPath());
                            }
                        }
                    } else {
                        type = this.stringAdapter.fromJson(reader);
                        if (type == null) {
                            throw new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
                        }
                    }
                } else {
                    size = this.stringAdapter.fromJson(reader);
                    if (size == null) {
                        throw new JsonDataException("Non-null value 'size' was null at " + reader.getPath());
                    }
                }
            } else {
                // An unknown key and its entire value are skipped so that unexpected fields are
                // tolerated.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required fields are checked in the order size, type, label, and only the first missing
        // one is reported: for example, {"label":"a"} fails on 'size' even though 'type' is also
        // absent.
        if (size == null)
            throw new JsonDataException("Required property 'size' missing at " + reader.getPath());
        if (type == null)
            throw new JsonDataException("Required property 'type' missing at " + reader.getPath());
        // Reaching this point means size and type are present, so only label decides between
        // building the instance and failing.
        if (label != null)
            return new PropertyJsonAdPlacement(size, type, label, partners);
        throw new JsonDataException("Required property 'label' missing at " + reader.getPath());
    }

    public void writePropertyJsonAdPlacement(JsonWriter writer, PropertyJsonAdPlacement value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value != null) {
            writer.beginObject();
            // The key names written here must match the reader's option table, or a written object
            // would not read back.
            writer.name("size");
            this.stringAdapter.toJson(writer, value.getSize());
            writer.name("type");
            this.stringAdapter.toJson(writer, value.getType());
            writer.name("label");
            this.stringAdapter.toJson(writer, value.getLabel());
            writer.name("partners");
            // Partners is written through its adapter even when it is null, so the key is always
            // present in the output.
            this.nullablePropertyJsonPartnersAdapter.toJson(writer, value.getPartners());
            writer.endObject();
            return;
        }
        // Callers that need to write a null placement must use nullSafe(), because this method
        // refuses null.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Label used when the adapter itself is printed, for example in logs.
        return "GeneratedJsonAdapter(PropertyJson.PropertyJsonAdPlacement)";
    }
}
