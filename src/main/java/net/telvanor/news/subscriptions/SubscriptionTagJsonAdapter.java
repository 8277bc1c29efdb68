/*
 * Reads and writes SubscriptionTag as a JSON object with the keys id, name and dimension, all
 * required and non-null. fromJson collects each key's value into a local and rejects an explicit
 * null as soon as it is read. After the object closes, it reports the first absent property in the
 * order id, name, dimension. toJson writes the three keys from the getters. Both directions catch
 * every throwable and pass it on unchanged through sneakyThrow, so JsonDataException and
 * IOException reach the caller exactly as thrown.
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

public final class SubscriptionTagJsonAdapter extends JsonAdapter {
   /**
    * Indexes 0, 1 and 2 map to id, name and dimension, matching the cases in fromJson.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * A single String adapter serves both name and dimension.
    */
   private final JsonAdapter<String> stringAdapter;

   public SubscriptionTag fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         Integer id = (Integer)null;
         reader.beginObject();
         String name = (String)null;
         String dimension = (String)null;

         while(reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values, and a repeated known key
            // replaces the earlier value.
            switch(reader.selectName(this.options)) {
            case 0:
               id = (Integer)this.intAdapter.fromJson(reader);
               // A null result means the JSON held an explicit null, and the error names the
               // reader's current path.
               if (id == null) {
                  throw (Throwable)(new JsonDataException("Non-null value 'id' was null at " + reader.getPath()));
               }
               break;
            case 1:
               name = (String)this.stringAdapter.fromJson(reader);
               if (name == null) {
                  throw (Throwable)(new JsonDataException("Non-null value 'name' was null at " + reader.getPath()));
               }
               break;
            case 2:
               dimension = (String)this.stringAdapter.fromJson(reader);
               if (dimension == null) {
                  throw (Throwable)(new JsonDataException("Non-null value 'dimension' was null at " + reader.getPath()));
               }
               break;
            case -1:
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         SubscriptionTag tag;
         // Missing keys are checked only after endObject, in field order. For example,
         // {"name":"a"} fails on id even though dimension is missing too.
         if (id == null) {
            throw (Throwable)(new JsonDataException("Required property 'id' missing at " + reader.getPath()));
         } else {
            int idValue = id;
            if (name == null) {
               throw (Throwable)(new JsonDataException("Required property 'name' missing at " + reader.getPath()));
            } else if (dimension == null) {
               throw (Throwable)(new JsonDataException("Required property 'dimension' missing at " + reader.getPath()));
            } else {
               tag = new SubscriptionTag(idValue, name, dimension);
               return tag;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (SubscriptionTag)value);
   }

   public void toJson(JsonWriter writer, SubscriptionTag value) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(writer, "writer");
         if (value == null) {
            throw (Throwable)(new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."));
         } else {
            writer.beginObject();
            writer.name("id");
            // The id is boxed because the int adapter works on Integer values.
            this.intAdapter.toJson(writer, Integer.valueOf(value.getId()));
            writer.name("name");
            this.stringAdapter.toJson(writer, value.getName());
            writer.name("dimension");
            this.stringAdapter.toJson(writer, value.getDimension());
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(SubscriptionTag)";
   }

   public SubscriptionTagJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of("id", "name", "dimension");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"id\", \"name\", \"dimension\")");
      this.options = readerOptions;
      // Passing Integer.TYPE asks Moshi for the primitive int adapter rather than the one for
      // Integer.
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Int>(Int::…ections.emptySet(), \"id\")");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…tions.emptySet(), \"name\")");
      this.stringAdapter = adapter;
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
