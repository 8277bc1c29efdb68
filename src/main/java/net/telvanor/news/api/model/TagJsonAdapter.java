/*
 * Converts a Tag to and from a JSON object with the keys uuid, name and dimension, each handled as
 * a nullable string. fromJson reads the keys in any order into locals and builds the Tag once the
 * object closes, while toJson writes the three keys in a fixed order. One string adapter taken
 * from the Moshi instance serves all three fields.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

public final class TagJsonAdapter extends JsonAdapter<Tag> {

    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * selectName returns the index of a matching key in this list, so the case numbers below
     * depend on this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("uuid", "name", "dimension");

    public TagJsonAdapter(Moshi moshi) {
        super();
        nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "uuid");
    }

    @Override
    public Tag fromJson(JsonReader reader) throws IOException {
        // Locals start as null, so a missing key or a JSON null leaves that field null, and a
        // repeated key keeps its last value.
        String uuid = null;
        String name = null;
        String dimension = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    uuid = nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    name = nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    dimension = nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    // selectName does not consume an unknown key, so both the name and its value
                    // must be skipped.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new Tag(uuid, name, dimension);
    }

    @Override
    public void toJson(JsonWriter writer, Tag value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("uuid");
        nullableStringAdapter.toJson(writer, value.getUuid());

        writer.name("name");
        nullableStringAdapter.toJson(writer, value.getName());

        writer.name("dimension");
        nullableStringAdapter.toJson(writer, value.getDimension());

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "Tag" + ")";
    }
}
