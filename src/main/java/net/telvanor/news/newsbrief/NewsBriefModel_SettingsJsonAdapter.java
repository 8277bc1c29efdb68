/*
 * Maps a NewsBriefModel.Settings to and from a JSON object with three string keys: header,
 * buttonText and footer. The Moshi passed to the constructor supplies the key table and the String
 * adapter, and both are kept for the adapter's lifetime. fromJson and toJson cast and forward to
 * readSettings and writeSettings, which share that state. Reading accepts keys in any order and
 * ignores extra keys; writing emits the three keys in table order.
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

public final class NewsBriefModel_SettingsJsonAdapter extends JsonAdapter {
   /**
    * Names matched by selectName. Indexes 0, 1 and 2 correspond to cases 0, 1 and 2 in
    * readSettings.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public NewsBriefModel_SettingsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options opt = JsonReader.Options.of("header", "buttonText", "footer");
      Intrinsics.checkNotNullExpressionValue(opt, "JsonReader.Options.of(\"h…, \"buttonText\", \"footer\")");
      this.options = opt;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "header");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…ons.emptySet(), \"header\")");
      this.stringAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      return this.readSettings(reader);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      this.writeSettings(writer, (NewsBriefModel.Settings)value);
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(NewsBriefModel.Settings)";
   }

   public NewsBriefModel.Settings readSettings(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String header = null;
      String buttonText = null;
      String footer = null;
      // Each local stays null until its key is read, which is how the checks after the loop detect
      // a missing key.
      reader.beginObject();

      while(reader.hasNext()) {
         // A result of -1 means the name matched nothing in options and is still unread, so
         // skipName must come before skipValue.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         // If a key repeats, the last value wins, because each case simply overwrites its local.
         case 0:
            header = this.stringAdapter.fromJson(reader);
            // A value that the String adapter turns into null is rejected here as null, not later
            // as missing.
            if (header == null) {
               throw new JsonDataException("Non-null value 'header' was null at " + reader.getPath());
            }
            break;
         case 1:
            buttonText = this.stringAdapter.fromJson(reader);
            if (buttonText == null) {
               throw new JsonDataException("Non-null value 'buttonText' was null at " + reader.getPath());
            }
            break;
         case 2:
            footer = this.stringAdapter.fromJson(reader);
            if (footer == null) {
               throw new JsonDataException("Non-null value 'footer' was null at " + reader.getPath());
            }
         }
      }

      reader.endObject();
      // For {"header":"H","footer":"F"}, this chain stops at buttonText and throws "Required
      // property 'buttonText' missing".
      if (header == null) {
         throw new JsonDataException("Required property 'header' missing at " + reader.getPath());
      } else if (buttonText == null) {
         throw new JsonDataException("Required property 'buttonText' missing at " + reader.getPath());
      } else if (footer == null) {
         throw new JsonDataException("Required property 'footer' missing at " + reader.getPath());
      } else {
         return new NewsBriefModel.Settings(header, buttonText, footer);
      }
   }

   public void writeSettings(JsonWriter writer, NewsBriefModel.Settings value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         // Nulls are refused rather than written; wrapping the adapter with nullSafe lets JSON
         // null through.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("header");
         this.stringAdapter.toJson(writer, value.getHeader());
         writer.name("buttonText");
         this.stringAdapter.toJson(writer, value.getButtonText());
         writer.name("footer");
         this.stringAdapter.toJson(writer, value.getFooter());
         writer.endObject();
      }
   }
}
