/*
 * Converts AuthenticationModel to and from a JSON object with the keys signIn, error and settings.
 * Each section is handled by an adapter obtained once from the Moshi instance in the constructor.
 * Reading accepts the keys in any order, skips unknown keys and leaves missing ones null. Writing
 * always emits all three keys in that fixed order.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AuthenticationModelJsonAdapter extends JsonAdapter {
    /**
     * The name positions here, 0 for signIn, 1 for error and 2 for settings, are the case labels
     * in readModel; reordering the names needs the switch changed to match.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<AuthenticationModel.SignIn> nullableSignInAdapter;
    private final JsonAdapter<AuthenticationModel.Error> nullableErrorAdapter;
    private final JsonAdapter<AuthenticationModel.Settings> nullableSettingsAdapter;

    public AuthenticationModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("signIn", "error", "settings");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"s…In\", \"error\", \"settings\")");
        this.options = of;
        // Adapters without qualifier annotations
        JsonAdapter adapter = moshi.adapter((Type) AuthenticationModel.SignIn.class, SetsKt.emptySet(), "signIn");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Authentica…ons.emptySet(), \"signIn\")");
        this.nullableSignInAdapter = adapter;
        adapter = moshi.adapter((Type) AuthenticationModel.Error.class, SetsKt.emptySet(), "error");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Authentica…ions.emptySet(), \"error\")");
        this.nullableErrorAdapter = adapter;
        adapter = moshi.adapter((Type) AuthenticationModel.Settings.class, SetsKt.emptySet(), "settings");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Authentica…s.emptySet(), \"settings\")");
        this.nullableSettingsAdapter = adapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        return readModel(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Any value that is not an AuthenticationModel fails this cast with ClassCastException.
        writeModel(writer, (AuthenticationModel) value);
    }

    /**
     * Each key overwrites its local variable, so a repeated key keeps its last value. The model is
     * built only after the whole object has been consumed.
     */
    public AuthenticationModel readModel(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        AuthenticationModel.SignIn signIn = (AuthenticationModel.SignIn) null;
        AuthenticationModel.Error error = (AuthenticationModel.Error) null;
        AuthenticationModel.Settings settings = (AuthenticationModel.Settings) null;
        reader.beginObject();
        while (reader.hasNext()) {
            // This gives the key's position in options, or -1 for a name not listed there.
            int index = reader.selectName(this.options);
            if (index != -1) {
                switch (index) {
                    case 0:
                        signIn = this.nullableSignInAdapter.fromJson(reader);
                        break;
                    case 1:
                        error = this.nullableErrorAdapter.fromJson(reader);
                        break;
                    case 2:
                        settings = this.nullableSettingsAdapter.fromJson(reader);
                        break;
                    // options lists three names, so selectName yields only 0, 1, 2 or -1, and this
                    // branch is not reached.
                    default:
                        break;
                }
            } else {
                // Unknown property: skip its name and value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new AuthenticationModel(signIn, error, settings);
    }

    /**
     * A null model is rejected with a NullPointerException. Non-null models pass each section,
     * possibly null, straight to its adapter.
     */
    public void writeModel(JsonWriter writer, AuthenticationModel authenticationModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (authenticationModel == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("signIn");
        this.nullableSignInAdapter.toJson(writer, authenticationModel.getSignIn());
        writer.name("error");
        this.nullableErrorAdapter.toJson(writer, authenticationModel.getError());
        writer.name("settings");
        this.nullableSettingsAdapter.toJson(writer, authenticationModel.getSettings());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AuthenticationModel)";
    }
}
