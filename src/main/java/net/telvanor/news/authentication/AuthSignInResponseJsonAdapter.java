/*
 * Reads and writes AuthSignInResponse as a JSON object with the keys access_token, id_token,
 * expires_in and token_type. fromJson and toJson forward to readResponse and writeResponse. Those
 * share the Options table and the String and Long adapters built once in the constructor from the
 * given Moshi. Reading gathers each value into a local, skipping unknown keys, then checks that
 * all four arrived before calling the constructor. Writing emits the same four keys in a fixed
 * order.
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

public final class AuthSignInResponseJsonAdapter extends JsonAdapter<AuthSignInResponse>
{
    /**
     * Indices 0 to 3 follow the order access_token, id_token, expires_in, token_type, which
     * readResponse's switch relies on.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Built for the primitive long type but handled as boxed Long values.
     */
    private final JsonAdapter<Long> longAdapter;

    @Override
    public AuthSignInResponse fromJson(JsonReader reader) throws IOException
    {
        return readResponse(reader);
    }

    @Override
    public void toJson(JsonWriter writer, AuthSignInResponse value) throws IOException
    {
        writeResponse(writer, value);
    }

    public AuthSignInResponse readResponse(JsonReader reader) throws IOException
    {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String accessToken = null;
        String idToken = null;
        // Boxed so that null can mean the key has not been seen yet, which keeps a missing
        // expires_in distinct from a value of 0.
        Long expiration = null;
        String tokenType = null;
        while (reader.hasNext()) {
            // Keys can come in any order: for {"token_type":"Bearer","expires_in":3600,...} the
            // cases run 3, then 2. A repeated key keeps its last value, and unknown keys give -1
            // and are skipped.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name, skip it
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accessToken = this.stringAdapter.fromJson(reader);
                    if (accessToken == null) {
                        throw new JsonDataException("Non-null value 'accessToken' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    idToken = this.stringAdapter.fromJson(reader);
                    if (idToken == null) {
                        throw new JsonDataException("Non-null value 'idToken' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    Long expirationValue = this.longAdapter.fromJson(reader);
                    // A JSON null is rejected here, before the missing-key checks after the loop.
                    if (expirationValue == null) {
                        throw new JsonDataException("Non-null value 'expiration' was null at " + reader.getPath());
                    }

                    expiration = expirationValue.longValue();
                    break;
                case 3:
                    tokenType = this.stringAdapter.fromJson(reader);
                    if (tokenType == null) {
                        throw new JsonDataException("Non-null value 'tokenType' was null at " + reader.getPath());
                    }
                    break;
            }
        }

        reader.endObject();
        // Checked in field order, so only the first missing property is reported; an empty object
        // reports accessToken.
        if (accessToken == null) {
            throw new JsonDataException("Required property 'accessToken' missing at " + reader.getPath());
        } else if (idToken == null) {
            throw new JsonDataException("Required property 'idToken' missing at " + reader.getPath());
        } else if (expiration == null) {
            throw new JsonDataException("Required property 'expiration' missing at " + reader.getPath());
        } else if (tokenType == null) {
            throw new JsonDataException("Required property 'tokenType' missing at " + reader.getPath());
        } else {
            return new AuthSignInResponse(accessToken, idToken, expiration.longValue(), tokenType);
        }
    }

    public void writeResponse(JsonWriter writer, AuthSignInResponse value) throws IOException
    {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null is refused; callers that need nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("access_token");
            this.stringAdapter.toJson(writer, value.getAccessToken());
            writer.name("id_token");
            this.stringAdapter.toJson(writer, value.getIdToken());
            writer.name("expires_in");
            // The primitive is boxed because the adapter works on Long objects.
            this.longAdapter.toJson(writer, Long.valueOf(value.getExpiration()));
            writer.name("token_type");
            this.stringAdapter.toJson(writer, value.getTokenType());
            writer.endObject();
        }
    }

    public String toString()
    {
        return "GeneratedJsonAdapter(AuthSignInResponse)";
    }

    public AuthSignInResponseJsonAdapter(Moshi moshi)
    {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        // The order of these names fixes the case numbers in readResponse.
        JsonReader.Options options = JsonReader.Options.of("access_token", "id_token", "expires_in", "token_type");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"a\u2026xpires_in\", \"token_type\")");
        this.options = options;
        // A single String adapter serves all three string fields.
        JsonAdapter adapter = moshi.adapter((Type)String.class, SetsKt.emptySet(), "accessToken");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St\u2026mptySet(), \"accessToken\")");
        this.stringAdapter = adapter;
        // Long.TYPE requests the adapter for primitive long, not for the boxed Long class.
        adapter = moshi.adapter((Type)Long.TYPE, SetsKt.emptySet(), "expiration");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Long>(Long\u2026emptySet(), \"expiration\")");
        this.longAdapter = adapter;
    }
}
