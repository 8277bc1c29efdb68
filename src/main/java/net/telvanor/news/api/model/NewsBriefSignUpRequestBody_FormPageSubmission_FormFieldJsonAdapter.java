/*
 * Reads and writes FormField as a JSON object with the keys "field_id" (an int) and "field_value"
 * (a string), using int and String adapters taken from the Moshi instance. Both keys are required
 * and must not be null, and unknown keys are skipped. Writing always emits both keys in that order
 * and rejects a null field.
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

public final class NewsBriefSignUpRequestBody_FormPageSubmission_FormFieldJsonAdapter extends JsonAdapter<NewsBriefSignUpRequestBody.FormPageSubmission.FormField> {

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    public NewsBriefSignUpRequestBody_FormPageSubmission_FormFieldJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order fixes the indexes: 0 is "field_id" and 1 is "field_value".
        JsonReader.Options options = JsonReader.Options.of("field_id", "field_value");
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"field_id\", \"field_value\")");
        this.options = options;
        // Integer.TYPE asks Moshi for the adapter of primitive int.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter<Int>(Int::…ections.emptySet(), \"id\")");
        this.intAdapter = intAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter<String>(St…ions.emptySet(), \"value\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public NewsBriefSignUpRequestBody.FormPageSubmission.FormField fromJson(JsonReader reader) throws IOException {

        Intrinsics.checkNotNullParameter(reader, "reader");
        // The boxed id stays null until "field_id" is read, so an absent id is not mistaken for 0.
        Integer id = null;
        reader.beginObject();
        String value = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A repeated "field_value" overwrites the earlier one; a JSON null fails
                        // at once, naming the reader's path.
                        value = this.stringAdapter.fromJson(reader);
                        if (value == null) {
                            StringBuilder message = new StringBuilder();
                            message.append("Non-null value 'value_' was null at ");
                            message.append(reader.getPath());
                            throw new JsonDataException(message.toString());
                        }
                    }
                } else {
                    // The result is boxed, so it is null-checked, and a null is reported as a null
                    // id at the current path.
                    Integer idValue = this.intAdapter.fromJson(reader);

                    if (idValue != null) {
                        id = Integer.valueOf(idValue.intValue());
                    } else {
                        StringBuilder message = new StringBuilder();
                        message.append("Non-null value 'id' was null at ");
                        message.append(reader.getPath());
                        throw new JsonDataException(message.toString());
                    }
                }
            } else {
                // The name and value of an unknown key are skipped together to stay aligned on the
                // next pair.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id is checked before the value. For example, {"field_value":"a"} fails naming id,
        // and so does {}.
        if (id == null) {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'id' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        } else if (value != null) {
            // Both are present here, so id is unboxed into the primitive constructor parameter.
            return new NewsBriefSignUpRequestBody.FormPageSubmission.FormField(id.intValue(), value);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'value_' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        }
    }

    @Override
    public void toJson(JsonWriter writer, NewsBriefSignUpRequestBody.FormPageSubmission.FormField formField) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (formField != null) {
            writer.beginObject();
            writer.name("field_id");
            // The primitive id is boxed for the Integer adapter.
            this.intAdapter.toJson(writer, Integer.valueOf(formField.getId()));
            writer.name("field_value");
            this.stringAdapter.toJson(writer, formField.getValue());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NewsBriefSignUpRequestBody.FormPageSubmission.FormField)";
    }
}
