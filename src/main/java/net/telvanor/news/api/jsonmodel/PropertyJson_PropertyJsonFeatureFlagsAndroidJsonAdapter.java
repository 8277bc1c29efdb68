/*
 * Converts the five Android feature-flag booleans between a JSON object and a
 * PropertyJsonFeatureFlagsAndroid value using Moshi's streaming reader and writer. The constructor
 * builds a name table and fetches one boolean adapter from the given Moshi, and both reading and
 * writing reuse them. Reading collects each flag into a nullable holder while walking the object
 * and skips keys outside the table. Only after the object is closed does it demand that all five
 * flags were present. Writing emits all five keys in a fixed order and refuses a null value.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class PropertyJson_PropertyJsonFeatureFlagsAndroidJsonAdapter extends com.squareup.moshi.JsonAdapter<net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonFeatureFlagsAndroid> {
 /**
  * Lookup table for selectName: a key's position in the array passed to Options.of becomes the
  * case number in the read loop, so reordering that array changes which field each case fills.
  */
 private final JsonReader.Options options;

 /**
  * One adapter serves all five flags because they share a type.
  */
 private final JsonAdapter<Boolean> booleanAdapter;

 public PropertyJson_PropertyJsonFeatureFlagsAndroidJsonAdapter(Moshi moshi) {
  super();
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
  JsonReader.Options jsonOptions=JsonReader.Options.of(new String[]{"newsfeedLivestream", "nativeDfp", "gaDemographics", "chimeIn", "newWatchExperience"});
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonOptions, "JsonReader.Options.of(\"n\u2026n\", \"newWatchExperience\")");
  options = jsonOptions;
  // Requested once here with no qualifier annotations, so every read and write below uses the same
  // boolean conversion.
  JsonAdapter adapter=moshi.adapter((Type) boolean.class, kotlin.collections.SetsKt.emptySet(), "newsfeedLivestream");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Boolean>(B\u2026(), \"newsfeedLivestream\")");
  booleanAdapter=adapter;
  }
 @Override
 public PropertyJson.PropertyJsonFeatureFlagsAndroid fromJson(JsonReader reader) throws IOException {
  return readFeatureFlagsAndroid(reader);
  }
 @Override
 public void toJson(JsonWriter writer, PropertyJson.PropertyJsonFeatureFlagsAndroid value) throws IOException {
  writeFeatureFlagsAndroid(writer, value);
  }
 /**
  * Keys may arrive in any order, and each flag is held as a Boolean so that null can mean "not
  * seen yet". The object is built only after every flag has been checked, so a partly filled
  * object is never returned.
  */
 public PropertyJson.PropertyJsonFeatureFlagsAndroid readFeatureFlagsAndroid(JsonReader reader) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
  Boolean newsfeedLivestream=null;
  Boolean nativeDfp=null;
  Boolean gaDemographics=null;
  Boolean chimeIn=null;
  Boolean newWatchExperience=null;
  reader.beginObject();
  while (reader.hasNext()) {
   // selectName returns 0 to 4 for the listed names, in array order, or -1 for any other name.
   switch (reader.selectName(options)) { case -1:
    {
    // unknown name: skip it together with its value
    reader.skipName();
    // skipName consumes only the key, so the value must be skipped too, or the next hasNext or
    // selectName would land on that value.
    reader.skipValue();
    break;
   }
case 0: {
    Boolean value;
    Boolean parsed=booleanAdapter.fromJson(reader);
    // A null result is rejected here with the flag's name and the reader's path, rather than being
    // treated as absent.
    if (parsed!=null) {
     value=parsed;
     }
    else {
     String message=("Non-null value 'newsfeedLivestream' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    newsfeedLivestream=value.booleanValue();
    break;
   }
case 1: {
    Boolean value;
    Boolean parsed=booleanAdapter.fromJson(reader);
    if (parsed!=null) {
     value=parsed;
     }
    else {
     String message=("Non-null value 'nativeDfp' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    nativeDfp=value.booleanValue();
    break;
   }
case 2: {
    Boolean value;
    Boolean parsed=booleanAdapter.fromJson(reader);
    if (parsed!=null) {
     value=parsed;
     }
    else {
     String message=("Non-null value 'gaDemographics' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    gaDemographics=value.booleanValue();
    break;
   }
case 3: {
    Boolean value;
    Boolean parsed=booleanAdapter.fromJson(reader);
    if (parsed!=null) {
     value=parsed;
     }
    else {
     String message=("Non-null value 'chimeIn' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    // If a key repeats, each occurrence overwrites this holder, so the last one wins:
    // {"chimeIn":true,"chimeIn":false} leaves chimeIn false.
    chimeIn=value.booleanValue();
    break;
   }
case 4: {
    Boolean value;
    Boolean parsed=booleanAdapter.fromJson(reader);
    if (parsed!=null) {
     value=parsed;
     }
    else {
     String message=("Non-null value 'newWatchExperience' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    newWatchExperience=value.booleanValue();
    break;
   }
default:
   { break;
   }
}
  }
  // The object is fully consumed before the required-field checks, and those checks run in field
  // order, so with nativeDfp and chimeIn both absent the error names nativeDfp.
  reader.endObject();
  if (newsfeedLivestream==null) {
   String message=("Required property 'newsfeedLivestream' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  boolean newsfeedLivestream1=newsfeedLivestream.booleanValue();
  boolean nativeDfp1;
  if (nativeDfp!=null) {
   nativeDfp1=nativeDfp.booleanValue();
   }
  else {
   String message=("Required property 'nativeDfp' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  boolean gaDemographics1;
  if (gaDemographics!=null) {
   gaDemographics1=gaDemographics.booleanValue();
   }
  else {
   String message=("Required property 'gaDemographics' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  boolean chimeIn1;
  if (chimeIn!=null) {
   chimeIn1=chimeIn.booleanValue();
   }
  else {
   String message=("Required property 'chimeIn' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  boolean newWatchExperience1;
  if (newWatchExperience!=null) {
   newWatchExperience1=newWatchExperience.booleanValue();
   }
  else {
   String message=("Required property 'newWatchExperience' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  return new PropertyJson.PropertyJsonFeatureFlagsAndroid(newsfeedLivestream1, nativeDfp1, gaDemographics1, chimeIn1, newWatchExperience1);
 }
 /**
  * Writes every flag on each call, in the same order as the name table, boxing each primitive for
  * the shared adapter. A null value throws NullPointerException instead of writing JSON null;
  * callers get JSON null by wrapping this adapter with nullSafe().
  */
 public void writeFeatureFlagsAndroid(JsonWriter writer, PropertyJson.PropertyJsonFeatureFlagsAndroid value) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
  if (value!=null) {
   writer.beginObject();
   writer.name("newsfeedLivestream");
   booleanAdapter.toJson(writer, Boolean.valueOf(value.isNewsfeedLivestream()));
   writer.name("nativeDfp");
   booleanAdapter.toJson(writer, Boolean.valueOf(value.isNativeDfp()));
   writer.name("gaDemographics");
   booleanAdapter.toJson(writer, Boolean.valueOf(value.isGaDemographics()));
   writer.name("chimeIn");
   booleanAdapter.toJson(writer, Boolean.valueOf(value.isChimeIn()));
   writer.name("newWatchExperience");
   booleanAdapter.toJson(writer, Boolean.valueOf(value.isNewWatchExperience()));
   writer.endObject();
   }
  else {
   throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
   }
  }
 @Override
 public String toString() {
  return "GeneratedJsonAdapter(PropertyJson.PropertyJsonFeatureFlagsAndroid)";
  }
 }
