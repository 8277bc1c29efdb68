/*
 * Converts LivestreamEmbedStatusModel to and from a JSON object with the keys "upcomingText" and
 * "expiredText". One String adapter from the Moshi instance serves both values. Reading matches
 * each key to its index in a prebuilt options table, skips unknown keys and rejects a JSON null as
 * soon as it is read. After the object closes, it rejects any missing key, so a model is built
 * only when both texts were present. Writing emits both keys in a fixed order and refuses a null
 * model.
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

public final class LivestreamEmbedStatusModelJsonAdapter extends JsonAdapter<LivestreamEmbedStatusModel> {
    /**
     * The order of the names in this table fixes the indexes that selectName returns: 0 for
     * upcomingText and 1 for expiredText.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public LivestreamEmbedStatusModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("upcomingText", "expiredText");
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"u…mingText\", \"expiredText\")");
        this.options = options;
        // Both properties share this one adapter, because both are plain Strings with no qualifier
        // annotations.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "upcomingText");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter<String>(St…ptySet(), \"upcomingText\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public LivestreamEmbedStatusModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The next token must open an object; the loop below then walks its name/value pairs until
        // hasNext reports the end.
        reader.beginObject();
        String upcomingText = null;
        String expiredText = null;
        while (reader.hasNext()) {
            // The index is -1 for a key that is not in the table, and otherwise the key's position
            // in the options.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A repeated key overwrites the earlier value. A JSON null fails at once,
                        // and the message carries the reader's current path.
                        expiredText = this.stringAdapter.fromJson(reader);
                        if (expiredText == null) {
                            StringBuilder message = new StringBuilder();
                            message.append("Non-null value 'expiredText' was null at ");
                            message.append(reader.getPath());
                            throw new JsonDataException(message.toString());
                        }
                    }
                } else {
                    upcomingText = this.stringAdapter.fromJson(reader);
                    if (upcomingText == null) {
                        StringBuilder message = new StringBuilder();
                        message.append("Non-null value 'upcomingText' was null at ");
                        message.append(reader.getPath());
                        throw new JsonDataException(message.toString());
                    }
                }
            } else {
                // An unknown key needs both its name and its value consumed; otherwise the next
                // selectName would land on the value instead of a name.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The checks run after endObject, so the whole object has been consumed first.
        // upcomingText is checked first: {"expiredText":"x"} fails with "Required property
        // 'upcomingText' missing", and so does {}.
        if (upcomingText == null) {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'upcomingText' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        } else if (expiredText != null) {
            return new LivestreamEmbedStatusModel(upcomingText, expiredText);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'expiredText' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        }
    }

    @Override
    public void toJson(JsonWriter writer, LivestreamEmbedStatusModel livestreamEmbedStatusModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is not written as JSON null. It throws NullPointerException, so a nullable
        // value needs this adapter wrapped with nullSafe.
        if (livestreamEmbedStatusModel != null) {
            writer.beginObject();
            writer.name("upcomingText");
            this.stringAdapter.toJson(writer, livestreamEmbedStatusModel.getUpcomingText());
            writer.name("expiredText");
            this.stringAdapter.toJson(writer, livestreamEmbedStatusModel.getExpiredText());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LivestreamEmbedStatusModel)";
    }
}
