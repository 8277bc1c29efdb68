/*
 * Converts a section object to and from PropertyJsonSection: a name, an optional url, three
 * integers, optional ad-unit strings, optional child sections and an optional ads block. The
 * constructor fetches from Moshi one adapter per distinct value type. The child adapter is for
 * List<PropertyJsonSection>, so nested sections are decoded and encoded as further sections at any
 * depth. Reading stores each key in a nullable local and skips unknown keys; after the object
 * closes it requires name, linkType, layoutType and teaserListSize, while the other five may be
 * absent or null. Writing emits all nine keys in table order.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class PropertyJson_PropertyJsonSectionJsonAdapter extends com.squareup.moshi.JsonAdapter<net.telvanor.news.api.jsonmodel.PropertyJson.PropertyJsonSection> {
 /**
  * Array positions 0 to 8 are the case numbers in readSection, and writeSection writes the same
  * nine names in the same order.
  */
 private final JsonReader.Options options;

 private final JsonAdapter<String> stringAdapter;

 /**
  * Obtained by the same String request as stringAdapter. The difference between required and
  * optional strings comes only from the null checks in readSection, not from the adapters.
  */
 private final JsonAdapter<String> nullableStringAdapter;

 /**
  * Shared by linkType, layoutType and teaserListSize.
  */
 private final JsonAdapter<Integer> intAdapter;

 private final JsonAdapter<List<PropertyJson.PropertyJsonSection>> nullableListOfPropertyJsonSectionAdapter;

 private final JsonAdapter<PropertyJson.PropertyJsonAds> nullablePropertyJsonAdsAdapter;

 public PropertyJson_PropertyJsonSectionJsonAdapter(Moshi moshi) {
  super();
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
  JsonReader.Options jsonOptions=JsonReader.Options.of(new String[]{"name", "url", "linkType", "layoutType", "teaserListSize", "dfpAdUnit", "geminiAdUnitAndroid", "sections", "ads"});
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonOptions, "JsonReader.Options.of(\"n…roid\", \"sections\", \"ads\")");
  options = jsonOptions;
  JsonAdapter nameAdapter=moshi.adapter((Type) String.class, kotlin.collections.SetsKt.emptySet(), "name");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameAdapter, "moshi.adapter<String>(St…tions.emptySet(), \"name\")");
  stringAdapter=nameAdapter;
  JsonAdapter urlAdapter=moshi.adapter((Type) String.class, kotlin.collections.SetsKt.emptySet(), "url");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlAdapter, "moshi.adapter<String?>(S\u2026ctions.emptySet(), \"url\")");
  nullableStringAdapter=urlAdapter;
  JsonAdapter linkTypeAdapter=moshi.adapter((Type) int.class, kotlin.collections.SetsKt.emptySet(), "linkType");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linkTypeAdapter, "moshi.adapter<Int>(Int::\u2026s.emptySet(), \"linkType\")");
  intAdapter=linkTypeAdapter;
  // Builds the List<PropertyJsonSection> type so that Moshi returns a list adapter whose elements
  // are sections like this one.
  ParameterizedType sectionsType=Types.newParameterizedType((Type) List.class, new Type[] {(Type) PropertyJson.PropertyJsonSection.class});
  JsonAdapter sectionsAdapter=moshi.adapter((Type)(sectionsType), kotlin.collections.SetsKt.emptySet(), "sections");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sectionsAdapter, "moshi.adapter<List<Prope\u2026s.emptySet(), \"sections\")");
  nullableListOfPropertyJsonSectionAdapter=sectionsAdapter;
  JsonAdapter adsAdapter=moshi.adapter((Type) PropertyJson.PropertyJsonAds.class, kotlin.collections.SetsKt.emptySet(), "ads");
  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adsAdapter, "moshi.adapter<PropertyJs\u2026ctions.emptySet(), \"ads\")");
  nullablePropertyJsonAdsAdapter=adsAdapter;
  }
 @Override
 public PropertyJson.PropertyJsonSection fromJson(JsonReader reader) throws IOException {
  return readSection(reader);
  }
 @Override
 public void toJson(JsonWriter writer, PropertyJson.PropertyJsonSection value) throws IOException {
  writeSection(writer, value);
  }
 public PropertyJson.PropertyJsonSection readSection(JsonReader reader) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
  String name=null;
  String url=null;
  Integer linkType=null;
  Integer layoutType=null;
  Integer teaserListSize=null;
  String dfpAdUnit=null;
  String geminiAdUnitAndroid=null;
  java.util.List sections=null;
  PropertyJson.PropertyJsonAds ads=null;
  reader.beginObject();
  while (reader.hasNext()) {
   // -1 means the key is not in the table; 0 to 8 index the table.
   switch (reader.selectName(options)) { case -1:
    {
    // unknown name: skip it together with its value
    reader.skipName();
    reader.skipValue();
    break;
   }
case 0: {
    // name may not be null: a null result aborts the whole read with the field name and path.
    String parsed=stringAdapter.fromJson(reader);
    if (parsed!=null) {
     name=parsed;
     }
    else {
     String message=("Non-null value 'name' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    break;
   }
case 1: {
    // Optional fields (url, dfpAdUnit, geminiAdUnitAndroid, sections, ads) take the parsed result
    // as is, so a null result and a missing key both leave null.
    String parsed=nullableStringAdapter.fromJson(reader);
    url=parsed;
    break;
   }
case 2: {
    // The integer fields box their result so that null can mark a key not yet seen, and a null
    // parse result is rejected here rather than becoming absent.
    Integer parsed=intAdapter.fromJson(reader);
    if (parsed!=null) {
     linkType=parsed;
     }
    else {
     String message=("Non-null value 'linkType' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    break;
   }
case 3: {
    Integer parsed=intAdapter.fromJson(reader);
    if (parsed!=null) {
     layoutType=parsed;
     }
    else {
     String message=("Non-null value 'layoutType' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    break;
   }
case 4: {
    Integer parsed=intAdapter.fromJson(reader);
    if (parsed!=null) {
     teaserListSize=parsed;
     }
    else {
     String message=("Non-null value 'teaserListSize' was null at "+reader.getPath());
     throw new JsonDataException(message);
     }
    break;
   }
case 5: {
    String parsed=nullableStringAdapter.fromJson(reader);
    dfpAdUnit=parsed;
    break;
   }
case 6: {
    String parsed=nullableStringAdapter.fromJson(reader);
    geminiAdUnitAndroid=parsed;
    break;
   }
case 7: {
    java.util.List parsed=nullableListOfPropertyJsonSectionAdapter.fromJson(reader);
    sections=parsed;
    break;
   }
case 8: {
    PropertyJson.PropertyJsonAds parsed=nullablePropertyJsonAdsAdapter.fromJson(reader);
    ads=parsed;
    break;
   }
default: {

    }

}
  }
  // Required checks run only after the object is consumed, in the order name, linkType,
  // layoutType, teaserListSize. For {"name":"Top","linkType":1} the first failure is the missing
  // layoutType, and teaserListSize is never checked.
  reader.endObject();
  if (name==null) {
   String message=("Required property 'name' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  if (linkType==null) {
   String message=("Required property 'linkType' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  int linkTypeValue=linkType.intValue();
  if (layoutType==null) {
   String message=("Required property 'layoutType' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  int layoutTypeValue=layoutType.intValue();
  if (teaserListSize==null) {
   String message=("Required property 'teaserListSize' missing at "+reader.getPath());
   throw new JsonDataException(message);
   }
  int teaserListSizeValue=teaserListSize.intValue();
  // Unboxed ints are passed here, so a section is never built while an integer field is missing.
  return new PropertyJson.PropertyJsonSection(name, url, linkTypeValue, layoutTypeValue, teaserListSizeValue, dfpAdUnit, geminiAdUnitAndroid, sections, ads);
 }
 /**
  * Writes every key on each call, including optional ones whose getters return null, and boxes the
  * three ints for intAdapter. Nested sections go back through the list adapter. A null section
  * throws NullPointerException instead of producing JSON null.
  */
 public void writeSection(JsonWriter writer, PropertyJson.PropertyJsonSection value) throws IOException {
  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
  if (value!=null) {
   writer.beginObject();
   writer.name("name");
   stringAdapter.toJson(writer, value.getName());
   writer.name("url");
   nullableStringAdapter.toJson(writer, value.getUrl());
   writer.name("linkType");
   intAdapter.toJson(writer, Integer.valueOf(value.getLinkType()));
   writer.name("layoutType");
   intAdapter.toJson(writer, Integer.valueOf(value.getLayoutType()));
   writer.name("teaserListSize");
   intAdapter.toJson(writer, Integer.valueOf(value.getTeaserListSize()));
   writer.name("dfpAdUnit");
   nullableStringAdapter.toJson(writer, value.getDfpAdUnit());
   writer.name("geminiAdUnitAndroid");
   nullableStringAdapter.toJson(writer, value.getGeminiAdUnitAndroid());
   writer.name("sections");
   nullableListOfPropertyJsonSectionAdapter.toJson(writer, value.getSections());
   writer.name("ads");
   nullablePropertyJsonAdsAdapter.toJson(writer, value.getAds());
   writer.endObject();
   }
  else {
   throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
   }
  }
 @Override
 public String toString() {
  return "GeneratedJsonAdapter(PropertyJson.PropertyJsonSection)";
  }
 }
