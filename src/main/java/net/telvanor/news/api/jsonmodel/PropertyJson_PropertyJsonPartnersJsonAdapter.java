/*
 * Converts a partners object whose only known key, "a9", is optional, handing that value to a
 * PropertyJsonA9 adapter from Moshi. Unlike the other readers here, this one never fails for an
 * absent or null a9: the field simply stays null and the object is still built.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class PropertyJson_PropertyJsonPartnersJsonAdapter extends com.squareup.moshi.JsonAdapter<net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonPartners> {
 private final JsonReader.Options options;

 /**
  * Results from this adapter are stored without a null check, which is what makes a9 optional.
  */
 private final JsonAdapter<PropertyJson.PropertyJsonA9> nullablePropertyJsonA9Adapter;

 public PropertyJson_PropertyJsonPartnersJsonAdapter(Moshi moshi) {
  super();
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
  JsonReader.Options jsonOptions=JsonReader.Options.of(new String[]{"a9"});
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonOptions, "JsonReader.Options.of(\"a9\")");
  options = jsonOptions;
  JsonAdapter adapter=moshi.adapter((Type) PropertyJson.PropertyJsonA9.class, kotlin.collections.SetsKt.emptySet(), "a9");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<PropertyJs\u2026ections.emptySet(), \"a9\")");
  nullablePropertyJsonA9Adapter=adapter;
  }
 @Override
 public PropertyJson.PropertyJsonPartners fromJson(JsonReader reader) throws IOException {
  return readPartners(reader);
  }
 @Override
 public void toJson(JsonWriter writer, PropertyJson.PropertyJsonPartners value) throws IOException {
  writePartners(writer, value);
  }
 public PropertyJson.PropertyJsonPartners readPartners(JsonReader reader) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
  PropertyJson.PropertyJsonA9 a9=null;
  reader.beginObject();
  while (reader.hasNext()) {
   switch (reader.selectName(options)) { case -1:
    {
    // unknown name: skip it together with its value
    reader.skipName();
    reader.skipValue();
    break;
   }
   case 0: {
    PropertyJson.PropertyJsonA9 parsed=nullablePropertyJsonA9Adapter.fromJson(reader);
    // A repeated a9 key overwrites the earlier value, so the last occurrence wins.
    a9=parsed;
    break;
   }
default: {

    }

}
  }
  reader.endObject();
  // Reached for any object, including {}, which yields a PropertyJsonPartners with a null a9.
  return new PropertyJson.PropertyJsonPartners(a9);
 }
 public void writePartners(JsonWriter writer, PropertyJson.PropertyJsonPartners value) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
  if (value!=null) {
   writer.beginObject();
   writer.name("a9");
   // The a9 key is written even when getA9() returns null, and how that null is written is left to
   // the delegated adapter.
   nullablePropertyJsonA9Adapter.toJson(writer, value.getA9());
   writer.endObject();
   }
  else {
   // A null partners value itself is not written as JSON null but throws, as with the other
   // writers.
   throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
   }
  }
 @Override
 public String toString() {
  return "GeneratedJsonAdapter(PropertyJson.PropertyJsonPartners)";
  }
 }
