/*
 * Reads and writes UserInfo as a JSON object with the keys uuid, accessToken, idToken, tokenType
 * and expirationDate. The constructor asks Moshi once for String and Date delegate adapters.
 * fromJson matches each name against the prepared options and fills locals until the object ends,
 * then builds the UserInfo. uuid must be present and non-null; the other four fields default to
 * null when missing.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Date;

public final class UserInfoJsonAdapter extends JsonAdapter<UserInfo> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;

    public UserInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option order fixes the indices selectName returns, 0 for uuid through 4 for
        // expirationDate, matching the switch cases below.
        JsonReader.Options names = JsonReader.Options.of("uuid", "accessToken", "idToken", "tokenType", "expirationDate");
        Intrinsics.checkNotNullExpressionValue(names, "JsonReader.Options.of(\"u\u2026nType\", \"expirationDate\")");
        this.options = names;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "uuid");
        // The message text is only used if the returned adapter were null.
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"uuid\")");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "accessToken");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026mptySet(), \"accessToken\")");
        this.nullableStringAdapter = adapter;
        adapter = moshi.adapter(Date.class, SetsKt.emptySet(), "expirationDate");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Date?>(Dat\u2026ySet(), \"expirationDate\")");
        this.nullableDateAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UserInfo)";
    }

    @Override
    public UserInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String uuid = (String)null;
        String accessToken = (String)null;
        String idToken = (String)null;
        String tokenType = (String)null;
        Date expirationDate = (Date)null;

        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name that is not in
            // options.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it and its value
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    uuid = (String)this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for uuid fails here, e.g. {"uuid":null}, with the
                    // reader's current path in the message.
                    if (uuid == null) {
                        throw new JsonDataException("Non-null value 'uuid' was null at " + reader.getPath());
                    } else {
                        continue;
                    }
                case 1:
                    // An explicit null is accepted and leaves the field null; a repeated key
                    // overwrites the earlier value.
                    accessToken = (String)this.nullableStringAdapter.fromJson(reader);
                    // break only leaves the switch, and the while loop goes on to the next name.
                    break;
                case 2:
                    idToken = (String)this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    tokenType = (String)this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    expirationDate = (Date)this.nullableDateAdapter.fromJson(reader);
                    break;
                default:
                    continue;
            }
        }

        reader.endObject();
        // Catches a uuid key that never appeared: {"accessToken":"x"} reaches this point with uuid
        // null and throws. Unknown keys are ignored, so {"uuid":"a","extra":1} yields
        // UserInfo("a", null, null, null, null).
        if (uuid == null) {
            throw new JsonDataException("Required property 'uuid' missing at " + reader.getPath());
        } else {
            return new UserInfo(uuid, accessToken, idToken, tokenType, expirationDate);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserInfo value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; nullable writes need the nullSafe wrapper the message names.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("uuid");
            // Every field is written in a fixed order, including the nullable ones.
            this.stringAdapter.toJson(writer, value.getUuid());
            writer.name("accessToken");
            this.nullableStringAdapter.toJson(writer, value.getAccessToken());
            writer.name("idToken");
            this.nullableStringAdapter.toJson(writer, value.getIdToken());
            writer.name("tokenType");
            this.nullableStringAdapter.toJson(writer, value.getTokenType());
            writer.name("expirationDate");
            this.nullableDateAdapter.toJson(writer, value.getExpirationDate());
            writer.endObject();
        }
    }
}
