/*
 * Reads and writes SubscriptionsTags as a JSON object with two required array keys, excludedTags
 * and includedTags. One Moshi adapter for List<SubscriptionTag> serves both keys. Each array
 * element therefore goes through whatever adapter Moshi resolves for SubscriptionTag, and that
 * adapter's errors surface here. fromJson rejects an explicit null at once and, after the object
 * closes, reports excludedTags missing before includedTags. Every throwable is rethrown unchanged
 * through sneakyThrow.
 */
package net.telvanor.news.subscriptions;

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

public final class SubscriptionsTagsJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<List<SubscriptionTag>> listOfSubscriptionTagAdapter;

   public SubscriptionsTags fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         List excludedTags = (List)null;
         reader.beginObject();
         // Both locals start out null; includedTags only copies that null.
         List includedTags = excludedTags;

         while(reader.hasNext()) {
            // Index 0 is excludedTags and index 1 is includedTags. Other keys are skipped with
            // their values, and a repeated key keeps the last array read.
            switch(reader.selectName(this.options)) {
            case 0:
               excludedTags = (List)this.listOfSubscriptionTagAdapter.fromJson(reader);
               if (excludedTags == null) {
                  throw (Throwable)(new JsonDataException("Non-null value 'excludedTags' was null at " + reader.getPath()));
               }
               break;
            case 1:
               includedTags = (List)this.listOfSubscriptionTagAdapter.fromJson(reader);
               if (includedTags == null) {
                  throw (Throwable)(new JsonDataException("Non-null value 'includedTags' was null at " + reader.getPath()));
               }
               break;
            case -1:
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         SubscriptionsTags tags;
         // Example: {"includedTags":[]} leaves excludedTags null, so the excludedTags error is
         // thrown even though includedTags was read. {"excludedTags":[],"includedTags":[]} builds
         // a value with two empty lists.
         if (excludedTags == null) {
            throw (Throwable)(new JsonDataException("Required property 'excludedTags' missing at " + reader.getPath()));
         } else {
            List excluded = excludedTags;
            if (includedTags == null) {
               throw (Throwable)(new JsonDataException("Required property 'includedTags' missing at " + reader.getPath()));
            } else {
               tags = new SubscriptionsTags(excluded, includedTags);
               return tags;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void toJson(JsonWriter writer, Object value) throws IOException {
      toJson(writer, (SubscriptionsTags)value);
   }

   public void toJson(JsonWriter writer, SubscriptionsTags value) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(writer, "writer");
         if (value == null) {
            throw (Throwable)(new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."));
         } else {
            writer.beginObject();
            writer.name("excludedTags");
            // Lists are written in their stored order, each element going through the same element
            // adapter that is used when reading.
            this.listOfSubscriptionTagAdapter.toJson(writer, value.getExcludedTags());
            writer.name("includedTags");
            this.listOfSubscriptionTagAdapter.toJson(writer, value.getIncludedTags());
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(SubscriptionsTags)";
   }

   public SubscriptionsTagsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of("excludedTags", "includedTags");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"e…dedTags\", \"includedTags\")");
      this.options = readerOptions;
      // Types.newParameterizedType builds the List<SubscriptionTag> type so Moshi can find a
      // collection adapter for it. The name "excludedTags" is only passed for Moshi's error
      // reporting, and the adapter is shared with includedTags.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{(Type)SubscriptionTag.class}), SetsKt.emptySet(), "excludedTags");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<List<Subsc…ptySet(), \"excludedTags\")");
      this.listOfSubscriptionTagAdapter = adapter;
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
