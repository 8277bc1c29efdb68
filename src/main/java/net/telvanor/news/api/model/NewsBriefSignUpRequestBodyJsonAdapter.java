/*
 * Reads and writes NewsBriefSignUpRequestBody as a JSON object holding one "form_page_submissions"
 * array. Each array element is handled by a List adapter that Moshi resolves for
 * FormPageSubmission. Unknown keys are skipped. Reading fails when the array is null or absent,
 * and writing fails for a null body.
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

public final class NewsBriefSignUpRequestBodyJsonAdapter extends JsonAdapter<NewsBriefSignUpRequestBody> {

    /**
     * A table with a single name, so selectName yields 0 for "form_page_submissions" and -1 for
     * any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<NewsBriefSignUpRequestBody.FormPageSubmission>> listOfFormPageSubmissionAdapter;

    public NewsBriefSignUpRequestBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("form_page_submissions");
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"form_page_submissions\")");
        this.options = options;
        // newParameterizedType builds the List<FormPageSubmission> type, so Moshi returns a list
        // adapter that reads and writes each element as a FormPageSubmission.
        JsonAdapter<List<NewsBriefSignUpRequestBody.FormPageSubmission>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{NewsBriefSignUpRequestBody.FormPageSubmission.class}), SetsKt.emptySet(), "pageSubmissions");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter<List<NewsB…Set(), \"pageSubmissions\")");
        this.listOfFormPageSubmissionAdapter = listAdapter;
    }

    @Override
    public NewsBriefSignUpRequestBody fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<NewsBriefSignUpRequestBody.FormPageSubmission> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (list = this.listOfFormPageSubmissionAdapter.fromJson(reader)) == null) {
                StringBuilder message = new StringBuilder();
                message.append("Non-null value 'pageSubmissions' was null at ");
                message.append(reader.getPath());
                throw new JsonDataException(message.toString());
            }
        }
        reader.endObject();
        // After the object closes, list is still null only when the key never appeared, and that
        // is reported as a missing property. An empty array gives an empty list and is accepted.
        if (list != null) {
            return new NewsBriefSignUpRequestBody(list);
        }
        StringBuilder message = new StringBuilder();
        message.append("Required property 'pageSubmissions' missing at ");
        message.append(reader.getPath());
        throw new JsonDataException(message.toString());
    }

    @Override
    public void toJson(JsonWriter writer, NewsBriefSignUpRequestBody newsBriefSignUpRequestBody) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null body throws instead of being written as JSON null; nullable values need this
        // adapter wrapped with nullSafe.
        if (newsBriefSignUpRequestBody != null) {
            writer.beginObject();
            writer.name("form_page_submissions");
            this.listOfFormPageSubmissionAdapter.toJson(writer, newsBriefSignUpRequestBody.getPageSubmissions());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NewsBriefSignUpRequestBody)";
    }
}
