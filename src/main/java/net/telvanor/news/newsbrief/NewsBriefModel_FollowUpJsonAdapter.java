/*
 * Converts between a JSON object and a NewsBriefModel.FollowUp for Moshi. The constructor resolves
 * a key table and one String adapter from the given Moshi. fromJson and toJson only cast and hand
 * off to readFollowUp and writeFollowUp. Reading collects three strings in any key order, skips
 * unknown keys, rejects nulls and then requires all three. Writing emits the same three keys, so
 * its output reads back to an equal set of values.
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

public final class NewsBriefModel_FollowUpJsonAdapter extends JsonAdapter {
   /**
    * Key table for selectName. A key's index here is its switch case in readFollowUp, so
    * reordering the names means renumbering the cases.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public NewsBriefModel_FollowUpJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options opt = JsonReader.Options.of("headline", "description", "buttonText");
      Intrinsics.checkNotNullExpressionValue(opt, "JsonReader.Options.of(\"h…scription\", \"buttonText\")");
      this.options = opt;
      // All three properties have the same type, so they share one String adapter.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…s.emptySet(), \"headline\")");
      this.stringAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      return this.readFollowUp(reader);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // The cast throws ClassCastException if a value of another type is passed.
      this.writeFollowUp(writer, (NewsBriefModel.FollowUp)value);
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(NewsBriefModel.FollowUp)";
   }

   public NewsBriefModel.FollowUp readFollowUp(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String headline = null;
      String description = null;
      String actionText = null;
      reader.beginObject();

      while(reader.hasNext()) {
         // selectName returns the key's index in options, or -1 when the name matches none; in
         // that case the name is not consumed.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            // Unknown keys are dropped together with their values, whatever the value's shape.
            reader.skipValue();
            break;
         case 0:
            headline = this.stringAdapter.fromJson(reader);
            // A present but null value fails here, with its own message, instead of being reported
            // later as missing.
            if (headline == null) {
               throw new JsonDataException("Non-null value 'headline' was null at " + reader.getPath());
            }
            break;
         case 1:
            description = this.stringAdapter.fromJson(reader);
            if (description == null) {
               throw new JsonDataException("Non-null value 'description' was null at " + reader.getPath());
            }
            break;
         case 2:
            // The JSON key buttonText fills the actionText property, and the error text uses the
            // property name.
            actionText = this.stringAdapter.fromJson(reader);
            if (actionText == null) {
               throw new JsonDataException("Non-null value 'actionText' was null at " + reader.getPath());
            }
         }
      }

      reader.endObject();
      // These checks run after endObject, so getPath gives the object's own position. The first
      // absent key in table order is reported; for example, {"headline":"A"} fails on description.
      if (headline == null) {
         throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
      } else if (description == null) {
         throw new JsonDataException("Required property 'description' missing at " + reader.getPath());
      } else if (actionText == null) {
         throw new JsonDataException("Required property 'actionText' missing at " + reader.getPath());
      } else {
         return new NewsBriefModel.FollowUp(headline, description, actionText);
      }
   }

   public void writeFollowUp(JsonWriter writer, NewsBriefModel.FollowUp value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         // A null FollowUp is refused outright; wrapping the adapter with nullSafe is the way to
         // write JSON null.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("headline");
         this.stringAdapter.toJson(writer, value.getHeadline());
         writer.name("description");
         this.stringAdapter.toJson(writer, value.getDescription());
         writer.name("buttonText");
         this.stringAdapter.toJson(writer, value.getActionText());
         writer.endObject();
      }
   }
}
