/*
 * Converts StartupPolicyModel.DialogData to and from a JSON object with four string keys. The
 * constructor builds the key options and gets one String adapter from Moshi. fromJson goes through
 * readDialogData, which matches each name to an option index. toJson goes through writeDialogData,
 * which writes the same four keys in a fixed order. Every key must be present and non-null when
 * reading.
 */
package net.telvanor.news.startup_policy;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;

public final class StartupPolicyModel_DialogDataJsonAdapter extends JsonAdapter {
    /**
     * The order of names fixes the switch cases: 0 headline, 1 description, 2 negativeButtonText,
     * 3 positiveButtonText. The value of positiveButtonText is stored as actionText.
     */
    private final JsonReader.Options options;
    /**
     * One String adapter serves all four fields in both directions.
     */
    private final JsonAdapter<String> stringAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
    return readDialogData(reader);
}


	
    /**
     * Reads one JSON object. A key that appears twice is simply assigned again, so the last value
     * wins. Example: "headline":"A" followed by "headline":"B" yields headline "B".
     */
    public StartupPolicyModel.DialogData readDialogData(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    String headline = null;
    String description = null;
    String negativeButtonText = null;
    String actionText = null;
    reader.beginObject();
    while(reader.hasNext()) {
      switch (reader.selectName(options)) {
        // selectName returns -1 for any name not in options. Skipping both the name and its value
        // lets extra keys pass without error.
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          headline = ((String) stringAdapter.fromJson(reader));
          // An explicit JSON null for a known key fails at once and reports the reader's path.
          if (headline == null) {
            throw new JsonDataException("Non-null value 'headline' was null at " + reader.getPath());
          }
          continue;
        case 1:
          description = ((String) stringAdapter.fromJson(reader));
          if (description == null) {
            throw new JsonDataException("Non-null value 'description' was null at " + reader.getPath());
          }
          continue;
        case 2:
          negativeButtonText = ((String) stringAdapter.fromJson(reader));
          if (negativeButtonText == null) {
            throw new JsonDataException("Non-null value 'negativeButtonText' was null at " + reader.getPath());
          }
          continue;
        case 3:
          actionText = ((String) stringAdapter.fromJson(reader));
          if (actionText == null) {
            throw new JsonDataException("Non-null value 'actionText' was null at " + reader.getPath());
          }
          continue;
        }
    }
    // The object is closed before the presence checks, so a missing key is reported only after the
    // whole object has been consumed.
    reader.endObject();
    // Example: an object with only headline, description and negativeButtonText passes the first
    // three checks and fails on actionText.
    if (headline == null) {
      throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
    }
    if (description == null) {
      throw new JsonDataException("Required property 'description' missing at " + reader.getPath());
    }
    if (negativeButtonText == null) {
      throw new JsonDataException("Required property 'negativeButtonText' missing at " + reader.getPath());
    }
    if (actionText == null) {
      throw new JsonDataException("Required property 'actionText' missing at " + reader.getPath());
    }
    // Constructor arguments go in the order headline, description, negativeButtonText, actionText.
    return new StartupPolicyModel.DialogData((String) headline, (String) description, (String) negativeButtonText, (String) actionText);
}

	public StartupPolicyModel_DialogDataJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Must stay in the same order as the switch cases in readDialogData.
      JsonReader.Options options = JsonReader.Options.of( "headline","description","negativeButtonText","positiveButtonText" );
      Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"h…t\", \"positiveButtonText\")");
      this.options = options;
      JsonAdapter<String> stringAdapter = moshi.adapter((Type) String.class, SetsKt.emptySet(), "headline");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter<String>(St…s.emptySet(), \"headline\")");
      this.stringAdapter = stringAdapter;
      
  }
	@Override public String toString() {
    return "GeneratedJsonAdapter(" + "StartupPolicyModel.DialogData"  + ')';
  }
  @Override
  public void toJson(JsonWriter   writer, Object value) throws IOException {
      writeDialogData(writer, (StartupPolicyModel.DialogData) value);
    }


	/**
	 * A null value throws NullPointerException; the message points to nullSafe for nullable
	 * values. The getters map to keys as follows: getTitle to headline, getMessage to description,
	 * getActionText to positiveButtonText. These are the same key names that readDialogData
	 * accepts.
	 */
	public void writeDialogData(JsonWriter   writer, StartupPolicyModel.DialogData value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
        throw new  NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("headline");
      stringAdapter.toJson(writer, value.getTitle());
      writer.name("description");
      stringAdapter.toJson(writer, value.getMessage());
      writer.name("negativeButtonText");
      stringAdapter.toJson(writer, value.getNegativeButtonText());
      writer.name("positiveButtonText");
      stringAdapter.toJson(writer, value.getActionText());
      writer.endObject();
    }
	
}
