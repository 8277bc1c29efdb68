/*
 * Converts FormPageSubmission to and from JSON objects with the keys form_submission_id,
 * form_page_id, form_id and fields. The constructor takes four delegate adapters from the Moshi
 * instance: a String adapter for the optional submission id, an int adapter, a String adapter for
 * the required form id, and a list adapter for the form fields. fromJson gathers values in local
 * variables while walking the object and validates them after it closes. The submission id may be
 * null or absent, while the other three must be present and non-null. toJson writes all four keys
 * in a fixed order.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class NewsBriefSignUpRequestBody_FormPageSubmissionJsonAdapter extends JsonAdapter<NewsBriefSignUpRequestBody.FormPageSubmission> {

    private final JsonReader.Options options;
    /**
     * Both String adapters come from the same request for String with no annotations. They differ
     * only in how their results are treated: a null read through this one is accepted.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Integer.TYPE asks for the adapter of primitive int. Its fromJson still returns a boxed
     * Integer, which is why the result is null-checked below.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<NewsBriefSignUpRequestBody.FormPageSubmission.FormField>> listOfFormFieldAdapter;

    public NewsBriefSignUpRequestBody_FormPageSubmissionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("form_submission_id", "form_page_id", "form_id", "fields");
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"f…id\", \"form_id\", \"fields\")");
        this.options = options;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "submissionId");
        Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "moshi.adapter<String?>(S…ptySet(), \"submissionId\")");
        this.nullableStringAdapter = nullableStringAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "pageId");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter<Int>(Int::…ons.emptySet(), \"pageId\")");
        this.intAdapter = intAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "formId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter<String>(St…ons.emptySet(), \"formId\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<List<NewsBriefSignUpRequestBody.FormPageSubmission.FormField>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{NewsBriefSignUpRequestBody.FormPageSubmission.FormField.class}), SetsKt.emptySet(), "fields");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter<List<NewsB…ons.emptySet(), \"fields\")");
        this.listOfFormFieldAdapter = listAdapter;
    }

    @Override
    public NewsBriefSignUpRequestBody.FormPageSubmission fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A boxed Integer lets null mean "form_page_id not seen yet", which a primitive int could
        // not tell apart from a real 0.
        Integer pageId = null;
        reader.beginObject();
        String formId = null;
        String submissionId = null;
        List<NewsBriefSignUpRequestBody.FormPageSubmission.FormField> fields = null;
        while (reader.hasNext()) {
            // The index follows the options order: 0 is the submission id, 1 the page id, 2 the
            // form id and 3 the fields. -1 means an unknown key.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        Integer pageIdValue = this.intAdapter.fromJson(reader);
                        if (pageIdValue != null) {
                            // The read value is boxed again unchanged; a later duplicate key would
                            // overwrite it.
                            pageId = Integer.valueOf(pageIdValue.intValue());
                        } else {
                            StringBuilder message = new StringBuilder();
                            message.append("Non-null value 'pageId' was null at ");
                            message.append(reader.getPath());
                            throw new JsonDataException(message.toString());
                        }
                    } else if (index == 2) {
                        // The form id must be a non-null string; a JSON null fails at once, with
                        // the reader's path in the message.
                        formId = this.stringAdapter.fromJson(reader);
                        if (formId == null) {
                            StringBuilder message = new StringBuilder();
                            message.append("Non-null value 'formId' was null at ");
                            message.append(reader.getPath());
                            throw new JsonDataException(message.toString());
                        }
                    } else if (index == 3) {
                        // The fields array goes through the list adapter; a JSON null fails here,
                        // but an empty array is accepted.
                        fields = this.listOfFormFieldAdapter.fromJson(reader);
                        if (fields == null) {
                            StringBuilder message = new StringBuilder();
                            message.append("Non-null value 'fields' was null at ");
                            message.append(reader.getPath());
                            throw new JsonDataException(message.toString());
                        }
                    }
                } else {
                    // There is no null check here, so a JSON null and a missing key both leave
                    // submissionId null, which the model accepts.
                    submissionId = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // An unknown key has its name and value skipped together, which keeps the reader
                // on the next pair.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing properties are reported in the order page id, form id, fields. For example, an
        // object with only "fields" fails naming pageId, even though formId is also missing.
        if (pageId == null) {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'pageId' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        } else if (formId == null) {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'formId' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        } else if (fields != null) {
            // pageId is unboxed here for the primitive constructor parameter; it is known to be
            // non-null at this point.
            return new NewsBriefSignUpRequestBody.FormPageSubmission(submissionId, pageId.intValue(), formId, fields);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Required property 'fields' missing at ");
            message.append(reader.getPath());
            throw new JsonDataException(message.toString());
        }
    }

    @Override
    public void toJson(JsonWriter writer, NewsBriefSignUpRequestBody.FormPageSubmission formPageSubmission) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (formPageSubmission != null) {
            writer.beginObject();
            writer.name("form_submission_id");
            this.nullableStringAdapter.toJson(writer, formPageSubmission.getSubmissionId());
            writer.name("form_page_id");
            // The primitive page id is boxed to fit the Integer adapter's signature.
            this.intAdapter.toJson(writer, Integer.valueOf(formPageSubmission.getPageId()));
            writer.name("form_id");
            this.stringAdapter.toJson(writer, formPageSubmission.getFormId());
            writer.name("fields");
            this.listOfFormFieldAdapter.toJson(writer, formPageSubmission.getFields());
            writer.endObject();
            return;
        }
        // A null submission throws instead of being written as JSON null; nullable values need
        // this adapter wrapped with nullSafe.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NewsBriefSignUpRequestBody.FormPageSubmission)";
    }
}
