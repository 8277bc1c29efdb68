/*
 * Converts between JSON objects and PropertyJson.App values, where all nineteen keys are required
 * and none may be JSON null. Three shared adapters, for String, primitive double and primitive
 * boolean, are obtained once and reused for every member of that type. fromJson collects each
 * value into a boxed local chosen by its index in the options table. After the object closes, it
 * checks each local in key order, unboxes the numbers and flags, and passes all nineteen to the
 * App constructor. toJson writes the nineteen names back in the same order, boxing the primitives
 * for the shared adapters.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PropertyJson_AppJsonAdapter
  extends JsonAdapter<PropertyJson.App>
{
  /**
   * One String adapter serves all thirteen text members, so any change to how it reads or writes
   * strings affects each of them alike.
   */
  private final JsonAdapter<String> stringAdapter;
  /**
   * Double.TYPE is primitive double; this adapter decodes both latitude and longitude.
   */
  private final JsonAdapter<Double> doubleAdapter;
  /**
   * Primitive boolean adapter shared by the four flag members.
   */
  private final JsonAdapter<Boolean> booleanAdapter;
  /**
   * Key table whose positions match the case numbers in fromJson, from "siteSlug" at 0 to
   * "enableGADemographics" at 18.
   */
  private final JsonReader.Options options;
  
  public PropertyJson_AppJsonAdapter(Moshi moshi)
  {
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    // Inserting a name mid-list shifts every later index. For example, a new name placed before
    // "zip" would send zip's string into case 3 and through the double adapter. Append new names
    // and add the matching case instead.
    JsonReader.Options localOptions = JsonReader.Options.of(new String[] { "siteSlug", "domain", "zip", "latitude", "longitude", "stationId", "liveVideoPlaceholderImageUrl", "liveNewsUrl", "liveEventUrl", "liveNewsPreRollDfpAdUnit", "liveEventPreRollDfpAdUnit", "weatherDfpAdUnit", "watchDfpAdUnit", "searchDfpAdUnit", "watchSection", "newsfeedLivestreamEnabled", "nativeDfpEnabled", "chimeInEnabled", "enableGADemographics" });
    Intrinsics.checkExpressionValueIsNotNull(localOptions, "JsonReader.Options.of(\"s…, \"enableGADemographics\")");
    this.options = localOptions;
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "siteSlug");
    this.doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "newsfeedLivestreamEnabled");
  }
  
  /**
   * Parsing needs all nineteen keys. The first bad or missing one throws JsonDataException, and no
   * App is built.
   */
  @Override
  public PropertyJson.App fromJson(JsonReader reader)
    throws IOException
  {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    // Locals are Object-typed and start null, so one null test after the loop detects a missing
    // key for strings, doubles and flags alike. A repeated key overwrites the earlier value.
    Object siteSlug = null;
    Object domain = null;
    Object zip = null;
    Object latitude = null;
    Object longitude = null;
    Object stationId = null;
    Object liveVideoPlaceholderImageUrl = null;
    Object liveNewsUrl = null;
    Object liveEventUrl = null;
    Object liveNewsPreRollDfpAdUnit = null;
    Object liveEventPreRollDfpAdUnit = null;
    Object weatherDfpAdUnit = null;
    Object watchDfpAdUnit = null;
    Object searchDfpAdUnit = null;
    Object watchSection = null;
    Object newsfeedLivestreamEnabled = null;
    Object nativeDfpEnabled = null;
    Object chimeInEnabled = null;
    Object enableGADemographics = null;
    // beginObject requires the current token to be an object; any other JSON value fails before a
    // key is read.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(this.options))
      {
      default: 
        break;
      // Keys not in the table are skipped together with their value, however deeply nested, so
      // extra fields are tolerated.
      case -1: 
        reader.skipName();
        reader.skipValue();
        break;
      // Each key rejects JSON null at once with a "Non-null value" message naming the key and
      // reader path. For example, "siteSlug": null fails here, not in the later missing-key check.
      case 0: 
        siteSlug = (String)this.stringAdapter.fromJson(reader);
        if (siteSlug == null) {
          throw new JsonDataException("Non-null value 'siteSlug' was null at " + reader.getPath());
        }
        break;
      case 1: 
        domain = (String)this.stringAdapter.fromJson(reader);
        if (domain == null) {
          throw new JsonDataException("Non-null value 'domain' was null at " + reader.getPath());
        }
        break;
      case 2: 
        zip = (String)this.stringAdapter.fromJson(reader);
        if (zip == null) {
          throw new JsonDataException("Non-null value 'zip' was null at " + reader.getPath());
        }
        break;
      case 3: 
        // Latitude stays boxed until the whole object is read, so that null can still mean "not
        // seen".
        latitude = (Double)this.doubleAdapter.fromJson(reader);
        if (latitude == null) {
          throw new JsonDataException("Non-null value 'latitude' was null at " + reader.getPath());
        }
        break;
      case 4: 
        longitude = (Double)this.doubleAdapter.fromJson(reader);
        if (longitude == null) {
          throw new JsonDataException("Non-null value 'longitude' was null at " + reader.getPath());
        }
        break;
      case 5: 
        stationId = (String)this.stringAdapter.fromJson(reader);
        if (stationId == null) {
          throw new JsonDataException("Non-null value 'stationId' was null at " + reader.getPath());
        }
        break;
      case 6: 
        liveVideoPlaceholderImageUrl = (String)this.stringAdapter.fromJson(reader);
        if (liveVideoPlaceholderImageUrl == null) {
          throw new JsonDataException("Non-null value 'liveVideoPlaceholderImageUrl' was null at " + reader.getPath());
        }
        break;
      case 7: 
        liveNewsUrl = (String)this.stringAdapter.fromJson(reader);
        if (liveNewsUrl == null) {
          throw new JsonDataException("Non-null value 'liveNewsUrl' was null at " + reader.getPath());
        }
        break;
      case 8: 
        liveEventUrl = (String)this.stringAdapter.fromJson(reader);
        if (liveEventUrl == null) {
          throw new JsonDataException("Non-null value 'liveEventUrl' was null at " + reader.getPath());
        }
        break;
      case 9: 
        liveNewsPreRollDfpAdUnit = (String)this.stringAdapter.fromJson(reader);
        if (liveNewsPreRollDfpAdUnit == null) {
          throw new JsonDataException("Non-null value 'liveNewsPreRollDfpAdUnit' was null at " + reader.getPath());
        }
        break;
      case 10: 
        liveEventPreRollDfpAdUnit = (String)this.stringAdapter.fromJson(reader);
        if (liveEventPreRollDfpAdUnit == null) {
          throw new JsonDataException("Non-null value 'liveEventPreRollDfpAdUnit' was null at " + reader.getPath());
        }
        break;
      case 11: 
        weatherDfpAdUnit = (String)this.stringAdapter.fromJson(reader);
        if (weatherDfpAdUnit == null) {
          throw new JsonDataException("Non-null value 'weatherDfpAdUnit' was null at " + reader.getPath());
        }
        break;
      case 12: 
        watchDfpAdUnit = (String)this.stringAdapter.fromJson(reader);
        if (watchDfpAdUnit == null) {
          throw new JsonDataException("Non-null value 'watchDfpAdUnit' was null at " + reader.getPath());
        }
        break;
      case 13: 
        searchDfpAdUnit = (String)this.stringAdapter.fromJson(reader);
        if (searchDfpAdUnit == null) {
          throw new JsonDataException("Non-null value 'searchDfpAdUnit' was null at " + reader.getPath());
        }
        break;
      case 14: 
        watchSection = (String)this.stringAdapter.fromJson(reader);
        if (watchSection == null) {
          throw new JsonDataException("Non-null value 'watchSection' was null at " + reader.getPath());
        }
        break;
      case 15: 
        // The flags are likewise held boxed, and a JSON null for any of the four fails in its own
        // case.
        newsfeedLivestreamEnabled = (Boolean)this.booleanAdapter.fromJson(reader);
        if (newsfeedLivestreamEnabled == null) {
          throw new JsonDataException("Non-null value 'newsfeedLivestreamEnabled' was null at " + reader.getPath());
        }
        break;
      case 16: 
        nativeDfpEnabled = (Boolean)this.booleanAdapter.fromJson(reader);
        if (nativeDfpEnabled == null) {
          throw new JsonDataException("Non-null value 'nativeDfpEnabled' was null at " + reader.getPath());
        }
        break;
      case 17: 
        chimeInEnabled = (Boolean)this.booleanAdapter.fromJson(reader);
        if (chimeInEnabled == null) {
          throw new JsonDataException("Non-null value 'chimeInEnabled' was null at " + reader.getPath());
        }
        break;
      case 18: 
        enableGADemographics = (Boolean)this.booleanAdapter.fromJson(reader);
        if (enableGADemographics == null) {
          throw new JsonDataException("Non-null value 'enableGADemographics' was null at " + reader.getPath());
        }
        break;
      }
    }
    // The closing brace is consumed before the presence checks, so these run only once every key
    // has been seen or skipped.
    reader.endObject();
    // Checks run in key order and stop at the first gap: an object lacking both zip and stationId
    // reports only zip.
    if (siteSlug == null) {
      throw new JsonDataException("Required property 'siteSlug' missing at " + reader.getPath());
    }
    if (domain == null) {
      throw new JsonDataException("Required property 'domain' missing at " + reader.getPath());
    }
    if (zip == null) {
      throw new JsonDataException("Required property 'zip' missing at " + reader.getPath());
    }
    if (latitude == null) {
      throw new JsonDataException("Required property 'latitude' missing at " + reader.getPath());
    }
    // Unboxing waits until the null check has passed; unboxing a null Double would throw
    // NullPointerException instead of the descriptive error.
    double latitudeValue = ((Double)latitude).doubleValue();
    if (longitude == null) {
      throw new JsonDataException("Required property 'longitude' missing at " + reader.getPath());
    }
    double longitudeValue = ((Double)longitude).doubleValue();
    if (stationId == null) {
      throw new JsonDataException("Required property 'stationId' missing at " + reader.getPath());
    }
    if (liveVideoPlaceholderImageUrl == null) {
      throw new JsonDataException("Required property 'liveVideoPlaceholderImageUrl' missing at " + reader.getPath());
    }
    if (liveNewsUrl == null) {
      throw new JsonDataException("Required property 'liveNewsUrl' missing at " + reader.getPath());
    }
    if (liveEventUrl == null) {
      throw new JsonDataException("Required property 'liveEventUrl' missing at " + reader.getPath());
    }
    if (liveNewsPreRollDfpAdUnit == null) {
      throw new JsonDataException("Required property 'liveNewsPreRollDfpAdUnit' missing at " + reader.getPath());
    }
    if (liveEventPreRollDfpAdUnit == null) {
      throw new JsonDataException("Required property 'liveEventPreRollDfpAdUnit' missing at " + reader.getPath());
    }
    if (weatherDfpAdUnit == null) {
      throw new JsonDataException("Required property 'weatherDfpAdUnit' missing at " + reader.getPath());
    }
    if (watchDfpAdUnit == null) {
      throw new JsonDataException("Required property 'watchDfpAdUnit' missing at " + reader.getPath());
    }
    if (searchDfpAdUnit == null) {
      throw new JsonDataException("Required property 'searchDfpAdUnit' missing at " + reader.getPath());
    }
    if (watchSection == null) {
      throw new JsonDataException("Required property 'watchSection' missing at " + reader.getPath());
    }
    if (newsfeedLivestreamEnabled == null) {
      throw new JsonDataException("Required property 'newsfeedLivestreamEnabled' missing at " + reader.getPath());
    }
    // Same pattern for each flag: check for absence first, then unbox to a primitive for the
    // constructor.
    boolean newsfeedLivestreamEnabledValue = ((Boolean)newsfeedLivestreamEnabled).booleanValue();
    if (nativeDfpEnabled == null) {
      throw new JsonDataException("Required property 'nativeDfpEnabled' missing at " + reader.getPath());
    }
    boolean nativeDfpEnabledValue = ((Boolean)nativeDfpEnabled).booleanValue();
    if (chimeInEnabled == null) {
      throw new JsonDataException("Required property 'chimeInEnabled' missing at " + reader.getPath());
    }
    boolean chimeInEnabledValue = ((Boolean)chimeInEnabled).booleanValue();
    // The last flag is checked here but unboxed inline in the constructor call below.
    if (enableGADemographics == null) {
      throw new JsonDataException("Required property 'enableGADemographics' missing at " + reader.getPath());
    }
    // Arguments follow the same order as the key table. The thirteen strings are cast back from
    // Object, while the two doubles and four flags go in as primitives.
    return new PropertyJson.App((String)siteSlug, (String)domain, (String)zip, latitudeValue, longitudeValue, (String)stationId, (String)liveVideoPlaceholderImageUrl, (String)liveNewsUrl, (String)liveEventUrl, (String)liveNewsPreRollDfpAdUnit, (String)liveEventPreRollDfpAdUnit, (String)weatherDfpAdUnit, (String)watchDfpAdUnit, (String)searchDfpAdUnit, (String)watchSection, newsfeedLivestreamEnabledValue, nativeDfpEnabledValue, chimeInEnabledValue, ((Boolean)enableGADemographics).booleanValue());
  }
  
  /**
   * Emits one object with every member of the App.
   */
  @Override
  public void toJson(JsonWriter writer, PropertyJson.App value)
    throws IOException
  {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    // A null App is refused; wrapping with nullSafe() is how callers write null instead.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Names are written in table order, matching the order fromJson expects in its key table,
    // though reading does not depend on key order.
    writer.beginObject();
    writer.name("siteSlug");
    this.stringAdapter.toJson(writer, value.getSiteSlug());
    writer.name("domain");
    this.stringAdapter.toJson(writer, value.getDomain());
    writer.name("zip");
    this.stringAdapter.toJson(writer, value.getZip());
    writer.name("latitude");
    // The getters return primitive double, boxed with Double.valueOf to fit the adapter's Double
    // type parameter.
    this.doubleAdapter.toJson(writer, Double.valueOf(value.getLatitude()));
    writer.name("longitude");
    this.doubleAdapter.toJson(writer, Double.valueOf(value.getLongitude()));
    writer.name("stationId");
    this.stringAdapter.toJson(writer, value.getStationId());
    writer.name("liveVideoPlaceholderImageUrl");
    this.stringAdapter.toJson(writer, value.getLiveVideoPlaceholderImageUrl());
    writer.name("liveNewsUrl");
    this.stringAdapter.toJson(writer, value.getLiveNewsUrl());
    writer.name("liveEventUrl");
    this.stringAdapter.toJson(writer, value.getLiveEventUrl());
    writer.name("liveNewsPreRollDfpAdUnit");
    this.stringAdapter.toJson(writer, value.getLiveNewsPreRollDfpAdUnit());
    writer.name("liveEventPreRollDfpAdUnit");
    this.stringAdapter.toJson(writer, value.getLiveEventPreRollDfpAdUnit());
    writer.name("weatherDfpAdUnit");
    this.stringAdapter.toJson(writer, value.getWeatherDfpAdUnit());
    writer.name("watchDfpAdUnit");
    this.stringAdapter.toJson(writer, value.getWatchDfpAdUnit());
    writer.name("searchDfpAdUnit");
    this.stringAdapter.toJson(writer, value.getSearchDfpAdUnit());
    writer.name("watchSection");
    this.stringAdapter.toJson(writer, value.getWatchSection());
    writer.name("newsfeedLivestreamEnabled");
    // Boolean flags are boxed with Boolean.valueOf the same way before reaching the shared
    // adapter.
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isNewsfeedLivestreamEnabled()));
    writer.name("nativeDfpEnabled");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isNativeDfpEnabled()));
    writer.name("chimeInEnabled");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isChimeInEnabled()));
    writer.name("enableGADemographics");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isEnableGADemographics()));
    writer.endObject();
  }
  
  @Override
  public String toString()
  {
    // Fixed label for this adapter when it is printed.
    return "GeneratedJsonAdapter(PropertyJson.App)";
  }
}
