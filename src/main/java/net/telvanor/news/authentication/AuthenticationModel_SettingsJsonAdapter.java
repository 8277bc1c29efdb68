/*
 * Converts a JSON object with header, signInText, signOutText and footer into an
 * AuthenticationModel.Settings and back. The first three properties are required and must not be
 * null, while footer may be null or absent. fromJson rejects explicit nulls as each value is read
 * and reports absent required properties after the object ends. toJson writes all four names in a
 * fixed order.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class AuthenticationModel_SettingsJsonAdapter extends JsonAdapter<AuthenticationModel.Settings> {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and must stay in step with the
     * switch cases in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of("header", "signInText", "signOutText", "footer");

    private final JsonAdapter<String> stringAdapter;

    /**
     * This adapter is built with the same lookup as stringAdapter. The only difference is that
     * fromJson does not reject its null results, which is what makes footer optional.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public AuthenticationModel_SettingsJsonAdapter(Moshi moshi) {
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "header");
        this.stringAdapter = adapter;
        final JsonAdapter<String> nullableString = moshi.adapter(String.class, SetsKt.emptySet(), "footer");
        this.nullableStringAdapter = nullableString;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AuthenticationModel.Settings)";
    }

    @Override
    public AuthenticationModel.Settings fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // str2 to str4 hold the required texts and str5 holds the footer. Null means the name has
        // not been seen yet.
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str2 = this.stringAdapter.fromJson(reader);
                    // The null check runs on every read, so a duplicated header whose later value
                    // is null fails here even if an earlier value was valid.
                    if (str2 == null) {
                        throw new JsonDataException("Non-null value 'header' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw new JsonDataException("Non-null value 'signInText' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    str4 = this.stringAdapter.fromJson(reader);
                    if (str4 == null) {
                        throw new JsonDataException("Non-null value 'signOutText' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    // footer accepts null and absence alike, and both reach the constructor as
                    // null.
                    str5 = this.nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Only the first absent required property is reported, checked in the order header,
        // signInText, signOutText. footer is never checked.
        if (str2 == null) {
            throw new JsonDataException("Required property 'header' missing at " + reader.getPath());
        } else if (str3 == null) {
            throw new JsonDataException("Required property 'signInText' missing at " + reader.getPath());
        } else if (str4 != null) {
            AuthenticationModel.Settings settings = new AuthenticationModel.Settings(str2, str3, str4, str5);
            return settings;
        } else {
            throw new JsonDataException("Required property 'signOutText' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, AuthenticationModel.Settings value) throws IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("header");
            this.stringAdapter.toJson(writer, value.getHeader());
            writer.name("signInText");
            this.stringAdapter.toJson(writer, value.getSignInText());
            writer.name("signOutText");
            this.stringAdapter.toJson(writer, value.getSignOutText());
            writer.name("footer");
            // A null footer is still passed to the writer under its name rather than being skipped
            // here.
            this.nullableStringAdapter.toJson(writer, value.getFooter());
            writer.endObject();
            return;
        }
        // A null Settings is refused instead of being written as JSON null. Wrapping the adapter
        // with nullSafe is the way to accept it.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
}
