/*
 * Converts between a JSON object and a PropertyJsonChimeIn that has three required strings (url,
 * title, imageUrl) and a required int, position. The constructor sets up the key table, one string
 * adapter shared by the three strings, and an adapter for the primitive int. Reading keeps each
 * field null until it is seen, then validates all four fields after the object closes. Writing
 * emits the keys in the order url, title, imageUrl, position.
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

import net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonChimeIn;

public final class PropertyJson_PropertyJsonChimeInJsonAdapter extends JsonAdapter<PropertyJsonChimeIn> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    /**
     * Built for the primitive int type; its values are boxed as Integer here, and position only
     * becomes an int when the instance is built.
     */
    private final JsonAdapter<Integer> intAdapter;

    public PropertyJson_PropertyJsonChimeInJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("url", "title", "imageUrl", "position");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"u\u2026, \"imageUrl\", \"position\")");
        this.options = readerOptions;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026ctions.emptySet(), \"url\")");
        this.stringAdapter = adapter;
        // Integer.TYPE asks for the adapter for the primitive int rather than for the boxed class.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "position");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<Int>(Int::\u2026s.emptySet(), \"position\")");
        this.intAdapter = adapter2;
    }

    @Override
    public PropertyJsonChimeIn fromJson(JsonReader reader) throws IOException {
        return readPropertyJsonChimeIn(reader);
    }

    @Override
    public void toJson(JsonWriter writer, PropertyJsonChimeIn value) throws IOException {
        writePropertyJsonChimeIn(writer, value);
    }

    public PropertyJsonChimeIn readPropertyJsonChimeIn(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The local names do not follow key order: str3 is url, str1 is title and str2 is
        // imageUrl. num is boxed so that null can mean position was never seen, which a primitive
        // int could not express.
        Integer num = null;
        String str1 = null;
        String str2 = null;
        reader.beginObject();
        String str3 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Index 3 is position; a null result fails immediately rather than
                            // turning into a default of zero.
                            if (index == 3) {
                                Integer integer = this.intAdapter.fromJson(reader);
                                if (integer == null) {
                                    throw new JsonDataException("Non-null value 'position' was null at " + reader.getPath());
                                }
                                num = integer;
                            }
                        } else {
                            // A JSON null for any required string is rejected on the spot with its
                            // path; a later duplicate key replaces an earlier value.
                            str2 = this.stringAdapter.fromJson(reader);
                            if (str2 == null) {
                                throw new JsonDataException("Non-null value 'imageUrl' was null at " + reader.getPath());
                            }
                        }
                    } else {
                        str1 = this.stringAdapter.fromJson(reader);
                        if (str1 == null) {
                            throw new JsonDataException("Non-null value 'title' was null at " + reader.getPath());
                        }
                    }
                } else {
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw new JsonDataException("Non-null value 'url' was null at " + reader.getPath());
                    }
                }
            } else {
                // Unrecognised keys are skipped along with their complete values.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required fields are checked in the order url, title, imageUrl, position, so only the
        // first missing one is reported: {"url":"u","position":1} fails on 'title'.
        if (str3 == null)
            throw new JsonDataException("Required property 'url' missing at " + reader.getPath());
        if (str1 == null)
            throw new JsonDataException("Required property 'title' missing at " + reader.getPath());
        if (str2 == null)
            throw new JsonDataException("Required property 'imageUrl' missing at " + reader.getPath());
        // Once the three strings are known to be present, only position is left to check; it is
        // unboxed with intValue() for the constructor, which takes url, title, imageUrl and
        // position in that order.
        if (num != null)
            return new PropertyJsonChimeIn(str3, str1, str2, num.intValue());
        throw new JsonDataException("Required property 'position' missing at " + reader.getPath());
    }

    public void writePropertyJsonChimeIn(JsonWriter writer, PropertyJsonChimeIn value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value != null) {
            writer.beginObject();
            writer.name("url");
            this.stringAdapter.toJson(writer, value.getUrl());
            writer.name("title");
            this.stringAdapter.toJson(writer, value.getTitle());
            writer.name("imageUrl");
            this.stringAdapter.toJson(writer, value.getImageUrl());
            writer.name("position");
            // The int from the getter is boxed because the adapter works with Integer.
            this.intAdapter.toJson(writer, Integer.valueOf(value.getPosition()));
            writer.endObject();
            return;
        }
        // Refuses a null instance; callers that must write null should use nullSafe().
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PropertyJson.PropertyJsonChimeIn)";
    }
}
