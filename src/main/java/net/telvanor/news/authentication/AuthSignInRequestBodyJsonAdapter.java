/*
 * Converts AuthSignInRequestBody to and from a JSON object with "email" and "password" keys.
 * fromJson and toJson forward to readBody and writeBody, which share the name Options table and
 * the String adapter that the constructor obtains from the given Moshi. Reading accepts the keys
 * in any order and skips unknown ones. It fails with JsonDataException when either value is null
 * or absent.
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
import java.lang.reflect.Type;

public final class AuthSignInRequestBodyJsonAdapter extends JsonAdapter<AuthSignInRequestBody>
{
    /**
     * Index 0 is "email" and index 1 is "password"; readBody's switch cases depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    @Override
    public AuthSignInRequestBody fromJson(JsonReader reader) throws IOException
    {
        return readBody(reader);
    }

    @Override
    public void toJson(JsonWriter writer, AuthSignInRequestBody value) throws IOException
    {
        writeBody(writer, value);
    }

    public AuthSignInRequestBody readBody(JsonReader reader) throws IOException
    {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String email = null;
        String password = null;
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed. For
            // {"email":"a","x":1,"password":"p"} it yields 0, then -1, skipping name and value,
            // then 1. A repeated key overwrites the earlier value.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name, skip it
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    email = this.stringAdapter.fromJson(reader);
                    // A JSON null is rejected at once, separately from the missing-key check after
                    // the loop.
                    if (email == null) {
                        throw new JsonDataException("Non-null value 'email' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    password = this.stringAdapter.fromJson(reader);
                    if (password == null) {
                        throw new JsonDataException("Non-null value 'password' was null at " + reader.getPath());
                    }
                    break;
            }
        }

        reader.endObject();
        // Runs after the whole object is consumed; email is checked first, so when both are
        // missing the error names email.
        if (email == null) {
            throw new JsonDataException("Required property 'email' missing at " + reader.getPath());
        } else if (password == null) {
            throw new JsonDataException("Required property 'password' missing at " + reader.getPath());
        } else {
            return new AuthSignInRequestBody(email, password);
        }
    }

    public void writeBody(JsonWriter writer, AuthSignInRequestBody value) throws IOException
    {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null is refused here; a caller wanting nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Always writes email before password.
            writer.beginObject();
            writer.name("email");
            this.stringAdapter.toJson(writer, value.getEmail());
            writer.name("password");
            this.stringAdapter.toJson(writer, value.getPassword());
            writer.endObject();
        }
    }

    public String toString()
    {
        return "GeneratedJsonAdapter(AuthSignInRequestBody)";
    }

    public AuthSignInRequestBodyJsonAdapter(Moshi moshi)
    {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        // The order of these names fixes the case numbers used in readBody.
        JsonReader.Options options = JsonReader.Options.of(new String[]{"email", "password"});
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"email\", \"password\")");
        this.options = options;
        // This one String adapter serves both fields.
        JsonAdapter adapter = moshi.adapter((Type)String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St\u2026ions.emptySet(), \"email\")");
        this.stringAdapter = adapter;
    }
}
