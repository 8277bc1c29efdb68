/*
 * Converts a wrapper object whose single required key "android" holds the Android flag set,
 * delegating that nested object to the PropertyJsonFeatureFlagsAndroid adapter obtained from
 * Moshi. Reading ignores all other keys and fails if "android" is missing or comes back null.
 * Writing always emits the one key and refuses a null wrapper.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class PropertyJson_PropertyJsonFeatureFlagsJsonAdapter extends com.squareup.moshi.JsonAdapter<net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonFeatureFlags> {
 private final JsonReader.Options options;

 /**
  * Both directions route the android object through this nested adapter, so its required-flag
  * checks also apply whenever this wrapper is read.
  */
 private final JsonAdapter<PropertyJson.PropertyJsonFeatureFlagsAndroid> propertyJsonFeatureFlagsAndroidAdapter;

 public PropertyJson_PropertyJsonFeatureFlagsJsonAdapter(Moshi moshi) {
  super();
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
  JsonReader.Options jsonOptions=JsonReader.Options.of(new String[]{"android"});
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonOptions, "JsonReader.Options.of(\"android\")");
  options = jsonOptions;
  JsonAdapter adapter=moshi.adapter((Type) PropertyJson.PropertyJsonFeatureFlagsAndroid.class, kotlin.collections.SetsKt.emptySet(), "android");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<PropertyJs\u2026ns.emptySet(), \"android\")");
  propertyJsonFeatureFlagsAndroidAdapter=adapter;
  }
 @Override
 public PropertyJson.PropertyJsonFeatureFlags fromJson(JsonReader reader) throws IOException {
  return readFeatureFlags(reader);
  }
 @Override
 public void toJson(JsonWriter writer, PropertyJson.PropertyJsonFeatureFlags value) throws IOException {
  writeFeatureFlags(writer, value);
  }
 public PropertyJson.PropertyJsonFeatureFlags readFeatureFlags(JsonReader reader) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
  PropertyJson.PropertyJsonFeatureFlagsAndroid android=null;
  reader.beginObject();
  while (reader.hasNext()) {
   // Only "android" is known (index 0), and every other key is skipped together with its value.
   switch (reader.selectName(options)) { case -1:
    {
    // unknown name: skip it together with its value
    reader.skipName();
    reader.skipValue();
    break;
   }
   case 0: {
    PropertyJson.PropertyJsonFeatureFlagsAndroid parsed=propertyJsonFeatureFlagsAndroidAdapter.fromJson(reader);
    if (parsed!=null) {
     android=parsed;
     }
    else {
     // A null result from the nested adapter is rejected at once with the reader's path, so a
     // present key never leaves android null.
     throw new JsonDataException((("Non-null value 'android' was null at "+reader.getPath())));
     }
    break;
   }
default: {

    }

}
  }
  // Closing the object first means an absent android key is detected only after all keys were
  // read. If android repeats, the last parsed value is the one kept.
  reader.endObject();
  if (android!=null) {
   return new PropertyJson.PropertyJsonFeatureFlags(android);
   }
  else {
   throw new JsonDataException((("Required property 'android' missing at "+reader.getPath())
    ));
   }
 }
 /**
  * The nested adapter receives value.getAndroid() directly. A null wrapper throws
  * NullPointerException, and wrapping with nullSafe() is how callers write JSON null instead.
  */
 public void writeFeatureFlags(JsonWriter writer, PropertyJson.PropertyJsonFeatureFlags value) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
  if (value!=null) {
   writer.beginObject();
   writer.name("android");
   propertyJsonFeatureFlagsAndroidAdapter.toJson(writer, value.getAndroid());
   writer.endObject();
   }
  else {
   throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
   }
  }
 @Override
 public String toString() {
  return "GeneratedJsonAdapter(PropertyJson.PropertyJsonFeatureFlags)";
  }
 }
