/*
 * Maps SubscriptionsModel to a JSON object with a single required key, type, which is read and
 * written through Moshi's primitive int adapter. fromJson ignores every other key and rejects an
 * explicit null. It fails after the object closes if type never appeared. toJson writes that one
 * key. Failures in either direction are caught and rethrown unchanged by sneakyThrow.
 */
package net.telvanor.news.subscriptions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class SubscriptionsModelJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;

   public SubscriptionsModel fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         Integer type = (Integer)null;
         reader.beginObject();

         while(reader.hasNext()) {
            // Only index 0 (type) is known. Any other key returns -1 and is skipped together with
            // its value, and if type appears twice the later value wins.
            switch(reader.selectName(this.options)) {
            case 0:
               Integer value = (Integer)this.intAdapter.fromJson(reader);
               if (value == null) {
                  throw (Throwable)(new JsonDataException("Non-null value 'type' was null at " + reader.getPath()));
               }

               type = value;
               break;
            case -1:
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         SubscriptionsModel model;
         // Example: {"kind":1} passes through the loop with nothing stored, so type is still null
         // here and the missing-property error is thrown.
         if (type == null) {
            throw (Throwable)(new JsonDataException("Required property 'type' missing at " + reader.getPath()));
         } else {
            model = new SubscriptionsModel(type);
            return model;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (SubscriptionsModel)value);
   }

   public void toJson(JsonWriter writer, SubscriptionsModel value) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(writer, "writer");
         if (value == null) {
            throw (Throwable)(new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."));
         } else {
            writer.beginObject();
            writer.name("type");
            // getType is boxed because intAdapter takes Integer values.
            this.intAdapter.toJson(writer, Integer.valueOf(value.getType()));
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(SubscriptionsModel)";
   }

   public SubscriptionsModelJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of("type");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"type\")");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Int>(Int::…tions.emptySet(), \"type\")");
      this.intAdapter = adapter;
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
