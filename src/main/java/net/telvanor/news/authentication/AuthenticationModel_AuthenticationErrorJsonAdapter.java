/*
 * Converts a JSON object with headline, description and positiveButtonText into an
 * AuthenticationModel.AuthenticationError and back, using one Moshi string adapter for all three
 * fields. fromJson collects each field as it appears and rejects explicit nulls at once. It checks
 * for absent fields only after the object is closed. toJson writes the three names in a fixed
 * order, and all three properties are required and non-null in both directions.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class AuthenticationModel_AuthenticationErrorJsonAdapter extends JsonAdapter<AuthenticationModel.AuthenticationError> {
    /**
     * The order of names fixes the indexes that selectName returns: 0 headline, 1 description, 2
     * positiveButtonText. These match the switch cases in fromJson, so reordering here means
     * renumbering the cases too.
     */
    private final JsonReader.Options options = JsonReader.Options.of("headline", "description", "positiveButtonText");

    private final JsonAdapter<String> stringAdapter;

    public AuthenticationModel_AuthenticationErrorJsonAdapter(Moshi moshi) {
        // All three properties share a single string adapter because they have the same type and
        // no qualifier annotations, which the empty set expresses.
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AuthenticationModel.AuthenticationError)";
    }

    @Override
    public AuthenticationModel.AuthenticationError fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its name is read, which is how the checks after the loop
        // detect a missing property. A repeated name overwrites the earlier value.
        String str = null;
        String str2 = null;
        String str3 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, while the value is read, with the
                    // reader's path at this field. An absent name is caught later, after
                    // endObject.
                    if (str == null) {
                        throw new JsonDataException("Non-null value 'headline' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw new JsonDataException("Non-null value 'description' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw new JsonDataException("Non-null value 'positiveButtonText' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // The checks run in property order and stop at the first gap, so only one missing property
        // is reported. For {"headline":"A"} the error names description, not positiveButtonText.
        if (str == null) {
            throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
        } else if (str2 == null) {
            throw new JsonDataException("Required property 'description' missing at " + reader.getPath());
        } else if (str3 != null) {
            return new AuthenticationModel.AuthenticationError(str, str2, str3);
        } else {
            throw new JsonDataException("Required property 'positiveButtonText' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, AuthenticationModel.AuthenticationError authenticationError) throws IOException {
        if (authenticationError != null) {
            writer.beginObject();
            writer.name("headline");
            this.stringAdapter.toJson(writer, authenticationError.getHeadline());
            writer.name("description");
            this.stringAdapter.toJson(writer, authenticationError.getDescription());
            writer.name("positiveButtonText");
            this.stringAdapter.toJson(writer, authenticationError.getPositiveButtonText());
            writer.endObject();
            return;
        }
        // A null object is refused rather than written as JSON null. Callers who need null must
        // use the nullSafe wrapper that the message names.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
}
