/*
 * Converts between JSON objects and PropertyJson values by handing each of seven members to a
 * Moshi adapter obtained once in the constructor. fromJson walks the object's keys, matches each
 * against the options table by position, and stores the decoded value in a local. After the object
 * closes, it checks that app, newsfeed and explore were all present before building the result.
 * The other four members may be absent or JSON null, and then reach the constructor as null.
 * toJson writes the same seven names in a fixed order through the same adapters.
 */
package net.telvanor.news.api.jsonmodel;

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

import net.telvanor.news.api.model.WatchSection;

public final class PropertyJsonJsonAdapter
  extends JsonAdapter<PropertyJson>
{
  /**
   * Members read through adapters without "nullable" in their name get a null check right after
   * reading; the nullable ones get none.
   */
  private final JsonAdapter<PropertyJson.App> appAdapter;
  private final JsonAdapter<PropertyJson.PropertyJsonContentUrls> nullablePropertyJsonContentUrlsAdapter;
  private final JsonAdapter<PropertyJson.PropertyJsonFeatureFlags> nullablePropertyJsonFeatureFlagsAdapter;
  private final JsonAdapter<List<WatchSection>> nullableListOfWatchSectionAdapter;
  private final JsonAdapter<PropertyJson.PropertyJsonChimeIn> nullablePropertyJsonChimeInAdapter;
  private final JsonAdapter<PropertyJson.PropertyJsonSection> propertyJsonSectionAdapter;
  private final JsonAdapter<List<PropertyJson.PropertyJsonSection>> listOfPropertyJsonSectionAdapter;
  /**
   * Key table whose positions are the case numbers in fromJson: "app" is 0 and "explore" is 6.
   * Adding a key means appending it here and adding a case with the next number, or keys decode
   * into the wrong member.
   */
  private final JsonReader.Options options;
  
  public PropertyJsonJsonAdapter(Moshi moshi)
  {
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonReader.Options localOptions = JsonReader.Options.of(new String[] { "app", "contentUrls", "featureFlags", "watchSections", "chimeIn", "newsfeed", "explore" });
    // Kotlin runtime check that throws if Options.of gave null; the second argument is only
    // message text.
    Intrinsics.checkExpressionValueIsNotNull(localOptions, "JsonReader.Options.of(\"a…\", \"newsfeed\", \"explore\")");
    this.options = localOptions;
    this.appAdapter = moshi.adapter(PropertyJson.App.class, SetsKt.emptySet(), "app");
    this.nullablePropertyJsonContentUrlsAdapter = moshi.adapter(PropertyJson.PropertyJsonContentUrls.class, SetsKt.emptySet(), "contentUrls");
    this.nullablePropertyJsonFeatureFlagsAdapter = moshi.adapter(PropertyJson.PropertyJsonFeatureFlags.class, SetsKt.emptySet(), "featureFlags");
    // List members need a parameterized List<WatchSection> type so Moshi can resolve an element
    // adapter; a raw List.class carries no element type.
    this.nullableListOfWatchSectionAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[] { WatchSection.class }), SetsKt.emptySet(), "watchSections");
    this.nullablePropertyJsonChimeInAdapter = moshi.adapter(PropertyJson.PropertyJsonChimeIn.class, SetsKt.emptySet(), "chimeIn");
    this.propertyJsonSectionAdapter = moshi.adapter(PropertyJson.PropertyJsonSection.class, SetsKt.emptySet(), "newsfeed");
    this.listOfPropertyJsonSectionAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[] { PropertyJson.PropertyJsonSection.class }), SetsKt.emptySet(), "explore");
  }
  
  /**
   * Reads one JSON object and stops at the first problem with a JsonDataException that includes
   * the reader path.
   */
  @Override
  public PropertyJson fromJson(JsonReader reader)
    throws IOException
  {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    // Locals start null so that null after the loop means the key never appeared. A repeated key
    // overwrites the earlier value, so the last occurrence wins.
    Object app = (PropertyJson.App)null;
    Object contentUrls = (PropertyJson.PropertyJsonContentUrls)null;
    Object featureFlags = (PropertyJson.PropertyJsonFeatureFlags)null;
    Object watchSections = (List)null;
    Object chimeIn = (PropertyJson.PropertyJsonChimeIn)null;
    Object newsfeed = (PropertyJson.PropertyJsonSection)null;
    List<PropertyJson.PropertyJsonSection> explore = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName gives the matching option's index, or -1 for a key not in the table.
      switch (reader.selectName(this.options))
      {
      default: 
        break;
      // Unknown keys are skipped with their whole value, nested content included, so extra fields
      // do not fail parsing.
      case -1: 
        reader.skipName();
        reader.skipValue();
        break;
      case 0: 
        app = (PropertyJson.App)this.appAdapter.fromJson(reader);
        // A JSON null for a required member fails here with a "Non-null value" message, distinct
        // from the "Required property ... missing" error raised after the loop when the key is
        // absent.
        if (app == null) {
          throw new JsonDataException("Non-null value 'app' was null at " + reader.getPath());
        }
        break;
      case 1: 
        // Nullable members accept JSON null and keep it; no check follows.
        contentUrls = (PropertyJson.PropertyJsonContentUrls)this.nullablePropertyJsonContentUrlsAdapter.fromJson(reader);
        break;
      case 2: 
        featureFlags = (PropertyJson.PropertyJsonFeatureFlags)this.nullablePropertyJsonFeatureFlagsAdapter.fromJson(reader);
        break;
      case 3: 
        watchSections = (List)this.nullableListOfWatchSectionAdapter.fromJson(reader);
        break;
      case 4: 
        chimeIn = (PropertyJson.PropertyJsonChimeIn)this.nullablePropertyJsonChimeInAdapter.fromJson(reader);
        break;
      case 5: 
        newsfeed = (PropertyJson.PropertyJsonSection)this.propertyJsonSectionAdapter.fromJson(reader);
        if (newsfeed == null) {
          throw new JsonDataException("Non-null value 'newsfeed' was null at " + reader.getPath());
        }
        break;
      case 6: 
        explore = this.listOfPropertyJsonSectionAdapter.fromJson(reader);
        if (explore == null) {
          throw new JsonDataException("Non-null value 'explore' was null at " + reader.getPath());
        }
        break;
      }
    }
    reader.endObject();
    // Presence checks run only after endObject, in the order app, newsfeed, explore, so an object
    // missing both newsfeed and explore reports newsfeed.
    if (app == null) {
      throw new JsonDataException("Required property 'app' missing at " + reader.getPath());
    }
    if (newsfeed == null) {
      throw new JsonDataException("Required property 'newsfeed' missing at " + reader.getPath());
    }
    if (explore == null) {
      throw new JsonDataException("Required property 'explore' missing at " + reader.getPath());
    }
    return new PropertyJson((PropertyJson.App)app, (PropertyJson.PropertyJsonContentUrls)contentUrls, (PropertyJson.PropertyJsonFeatureFlags)featureFlags, (List)watchSections, (PropertyJson.PropertyJsonChimeIn)chimeIn, (PropertyJson.PropertyJsonSection)newsfeed, explore);
  }
  
  @Override
  public void toJson(JsonWriter writer, PropertyJson value)
    throws IOException
  {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    // A null PropertyJson is refused; to write null, callers wrap this adapter with nullSafe(), as
    // the message says.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("app");
    this.appAdapter.toJson(writer, value.getApp());
    // Nullable members are passed on even when null; whether the name then appears depends on that
    // adapter and on the writer's null setting.
    writer.name("contentUrls");
    this.nullablePropertyJsonContentUrlsAdapter.toJson(writer, value.getContentUrls());
    writer.name("featureFlags");
    this.nullablePropertyJsonFeatureFlagsAdapter.toJson(writer, value.getFeatureFlags());
    writer.name("watchSections");
    this.nullableListOfWatchSectionAdapter.toJson(writer, value.getWatchSections());
    writer.name("chimeIn");
    this.nullablePropertyJsonChimeInAdapter.toJson(writer, value.getChimeIn());
    writer.name("newsfeed");
    this.propertyJsonSectionAdapter.toJson(writer, value.getNewsfeed());
    writer.name("explore");
    this.listOfPropertyJsonSectionAdapter.toJson(writer, value.getExplore());
    writer.endObject();
  }
  
  @Override
  public String toString()
  {
    // Fixed label for this adapter when it is printed.
    return "GeneratedJsonAdapter(PropertyJson)";
  }
}
