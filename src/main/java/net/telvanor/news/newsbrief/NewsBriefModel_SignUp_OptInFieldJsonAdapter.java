/*
 * Converts one NewsBriefModel.SignUp.OptInField to and from a JSON object with a string name, an
 * int fieldId and a string value. It uses adapters resolved once from the Moshi handed to the
 * constructor. fromJson and toJson cast and forward to readOptInField and writeOptInField. Reading
 * takes the keys in any order, skips other keys, refuses nulls and then requires all three,
 * unboxing fieldId only after its check. Writing emits name, fieldId and value in that order.
 */
package net.telvanor.news.newsbrief;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class NewsBriefModel_SignUp_OptInFieldJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;

   public NewsBriefModel_SignUp_OptInFieldJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is name, 1 is fieldId and 2 is value; these match the switch cases in
      // readOptInField.
      JsonReader.Options opt = JsonReader.Options.of("name", "fieldId", "value");
      Intrinsics.checkNotNullExpressionValue(opt, "JsonReader.Options.of(\"name\", \"fieldId\", \"value\")");
      this.options = opt;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…tions.emptySet(), \"name\")");
      this.stringAdapter = adapter;
      // Integer.TYPE selects the primitive int adapter rather than one for a nullable Integer.
      JsonAdapter intAdapterValue = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "fieldId");
      Intrinsics.checkNotNullExpressionValue(intAdapterValue, "moshi.adapter<Int>(Int::\u2026ns.emptySet(), \"fieldId\")");
      this.intAdapter = intAdapterValue;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      return this.readOptInField(reader);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      this.writeOptInField(writer, (NewsBriefModel.SignUp.OptInField)value);
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(NewsBriefModel.SignUp.OptInField)";
   }

   public NewsBriefModel.SignUp.OptInField readOptInField(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String name = null;
      // fieldId stays boxed while parsing, so null marks it as unseen.
      Integer fieldId = null;
      String value = null;
      reader.beginObject();

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            // A -1 from selectName leaves the name unread, so skipName must come before skipValue.
            // An extra key such as "label" is dropped along with its value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            name = this.stringAdapter.fromJson(reader);
            if (name == null) {
               throw new JsonDataException("Non-null value 'name' was null at " + reader.getPath());
            }
            break;
         case 1:
            fieldId = this.intAdapter.fromJson(reader);
            if (fieldId == null) {
               throw new JsonDataException("Non-null value 'fieldId' was null at " + reader.getPath());
            }
            break;
         case 2:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               // The JSON key is value, while this message and the missing-key message below say
               // value_.
               throw new JsonDataException("Non-null value 'value_' was null at " + reader.getPath());
            }
         }
      }

      // The required-key checks come after endObject, so a message's path refers to this object.
      // For {"fieldId":3,"value":"v"}, the first check fails on name.
      reader.endObject();
      if (name == null) {
         throw new JsonDataException("Required property 'name' missing at " + reader.getPath());
      } else if (fieldId == null) {
         throw new JsonDataException("Required property 'fieldId' missing at " + reader.getPath());
      } else {
         // Unboxing happens only after the null check above, so it cannot throw.
         int fieldIdValue = fieldId;
         if (value == null) {
            throw new JsonDataException("Required property 'value_' missing at " + reader.getPath());
         } else {
            return new NewsBriefModel.SignUp.OptInField(name, fieldIdValue, value);
         }
      }
   }

   public void writeOptInField(JsonWriter writer, NewsBriefModel.SignUp.OptInField value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         // This adapter cannot write a null entry itself; nullSafe wrapping is needed for that.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("name");
         this.stringAdapter.toJson(writer, value.getName());
         writer.name("fieldId");
         this.intAdapter.toJson(writer, value.getFieldId());
         writer.name("value");
         this.stringAdapter.toJson(writer, value.getValue());
         writer.endObject();
      }
   }
}
