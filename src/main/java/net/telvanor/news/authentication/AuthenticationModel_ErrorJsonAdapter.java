/*
 * Converts a JSON object with optional passwordMismatch and default entries into an
 * AuthenticationModel.Error. Each entry is decoded by the AuthenticationError adapter obtained
 * from Moshi. Unlike the sibling adapters, fromJson has no required-property checks: absent
 * entries stay null, and an empty object {} yields Error(null, null). toJson writes both names
 * every time and passes the values through even when they are null.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class AuthenticationModel_ErrorJsonAdapter extends JsonAdapter<AuthenticationModel.Error> {
    private final JsonReader.Options options = JsonReader.Options.of("passwordMismatch", "default");

    /**
     * Both properties share this adapter, and its null results are kept rather than rejected.
     */
    private final JsonAdapter<AuthenticationModel.AuthenticationError> nullableAuthenticationErrorAdapter;

    public AuthenticationModel_ErrorJsonAdapter(Moshi moshi) {
        final JsonAdapter<AuthenticationModel.AuthenticationError> adapter = moshi.adapter(AuthenticationModel.AuthenticationError.class, SetsKt.emptySet(), "passwordMismatch");
        this.nullableAuthenticationErrorAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AuthenticationModel.Error)";
    }

    @Override
    public AuthenticationModel.Error fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        AuthenticationModel.AuthenticationError authenticationError = null;
        AuthenticationModel.AuthenticationError authenticationError2 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Whatever the adapter returns, null included, is stored as is. A repeated
                    // name replaces the earlier value.
                    authenticationError = this.nullableAuthenticationErrorAdapter.fromJson(reader);
                    break;
                case 1:
                    authenticationError2 = this.nullableAuthenticationErrorAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // There is no presence check, so either or both arguments may be null here.
        AuthenticationModel.Error error = new AuthenticationModel.Error(authenticationError, authenticationError2);
        return error;
    }

    @Override
    public void toJson(JsonWriter writer, AuthenticationModel.Error error) throws IOException {
        if (error != null) {
            writer.beginObject();
            writer.name("passwordMismatch");
            this.nullableAuthenticationErrorAdapter.toJson(writer, error.getPasswordMismatch());
            writer.name("default");
            // The default entry is read from getDefaultError, so the JSON name and the accessor
            // name differ.
            this.nullableAuthenticationErrorAdapter.toJson(writer, error.getDefaultError());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
}
