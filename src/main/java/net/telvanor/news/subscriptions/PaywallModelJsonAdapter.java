/*
 * Converts PaywallModel to and from a JSON object whose keys match its five properties, using one
 * nullable String adapter from Moshi for every value. The constructor builds the key options once
 * and fetches that adapter. fromJson then matches each incoming key against the options by index,
 * and toJson writes every key in the model's field order. Every property is optional, so reading
 * does not fail on missing keys; absent ones simply stay null.
 */
package net.telvanor.news.subscriptions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PaywallModelJsonAdapter extends JsonAdapter {
   /**
    * Option indexes 0 to 4 follow the key order given in the constructor, and the switch in
    * fromJson relies on that order.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;

   public PaywallModel fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String headline = (String)null;
      reader.beginObject();
      String description = (String)null;
      String negativeButtonText = (String)null;
      String positiveButtonText = (String)null;
      String accountUrlPath = (String)null;

      while(reader.hasNext()) {
         // selectName returns the index of a known key, or -1 for any other key. Unknown keys are
         // skipped along with their values. A repeated key overwrites the earlier value, so the
         // last one wins.
         switch(reader.selectName(this.options)) {
         case 0:
            headline = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            description = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            negativeButtonText = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            positiveButtonText = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            accountUrlPath = (String)this.nullableStringAdapter.fromJson(reader);
            break;
         case -1:
            reader.skipName();
            reader.skipValue();
         }
      }

      // No property is required, so an empty object {} yields a PaywallModel with all five fields
      // null.
      reader.endObject();
      return new PaywallModel(headline, description, negativeButtonText, positiveButtonText, accountUrlPath);
   }

   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (PaywallModel)value);
   }

   /**
    * A null model is refused with the NullPointerException below. Anything thrown inside,
    * including an IOException from the writer, is rethrown unchanged through sneakyThrow.
    */
   public void toJson(JsonWriter writer, PaywallModel value) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(writer, "writer");
         if (value == null) {
            throw (Throwable)(new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."));
         } else {
            writer.beginObject();
            writer.name("headline");
            this.nullableStringAdapter.toJson(writer, value.getHeadline());
            writer.name("description");
            this.nullableStringAdapter.toJson(writer, value.getDescription());
            writer.name("negativeButtonText");
            this.nullableStringAdapter.toJson(writer, value.getNegativeButtonText());
            writer.name("positiveButtonText");
            this.nullableStringAdapter.toJson(writer, value.getPositiveButtonText());
            writer.name("accountUrlPath");
            this.nullableStringAdapter.toJson(writer, value.getAccountUrlPath());
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(PaywallModel)";
   }

   /**
    * The name "headline" passed to moshi.adapter is only the property name Moshi uses when
    * reporting lookup errors; the same adapter then serves all five fields.
    */
   public PaywallModelJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of("headline", "description", "negativeButtonText", "positiveButtonText", "accountUrlPath");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"h…nText\", \"accountUrlPath\")");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S…s.emptySet(), \"headline\")");
      this.nullableStringAdapter = adapter;
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
