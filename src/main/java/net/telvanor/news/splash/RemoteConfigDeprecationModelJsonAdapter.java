/*
 * Moshi adapter that turns RemoteConfigDeprecationModel into a JSON object with the keys headline,
 * description, actionText and actionUrl, and reads it back. Writing emits all four keys in that
 * order through one shared String adapter. Reading accepts the keys in any order and skips unknown
 * ones. An explicit null or a missing key raises JsonDataException. The options list built in the
 * constructor fixes the indices that the switch in fromJson depends on.
 */
package net.telvanor.news.splash;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;

public final class RemoteConfigDeprecationModelJsonAdapter extends JsonAdapter<RemoteConfigDeprecationModel> {
  /**
   * Each name's position in this list is its case number in fromJson. Reordering the list without
   * changing the switch would put values into the wrong fields.
   */
  private final JsonReader.Options options;
  private final JsonAdapter<String> stringAdapter;

  @Override
  public void toJson(JsonWriter writer, RemoteConfigDeprecationModel value) throws IOException {
    if(value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("headline");
      this.stringAdapter.toJson(writer, value.getTitle());
      writer.name("description");
      this.stringAdapter.toJson(writer, value.getMessage());
      writer.name("actionText");
      this.stringAdapter.toJson(writer, value.getActionText());
      writer.name("actionUrl");
      this.stringAdapter.toJson(writer, value.getActionUrl());
      writer.endObject();
    }
  }

  @Override
  public RemoteConfigDeprecationModel fromJson(JsonReader reader) throws IOException {
    // All four locals start as null, so a null left after the loop means that key never appeared.
    String headline = null;
    reader.beginObject();
    String description = headline;
    String actionText = description;
    String actionUrl = actionText;

    while(reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the key is not one
      // of the four.
      switch(reader.selectName(this.options)) {
      case -1:
        // unknown name: skip it together with its value
        reader.skipName();
        reader.skipValue();
        break;
      case 0:
        // If a key appears twice in the object, the later value overwrites the earlier one.
        headline = this.stringAdapter.fromJson(reader);
        // An explicit JSON null fails here, while the key is being read. A missing key is caught
        // only after endObject. For example, {"headline":null} fails at this line, and {} fails
        // below with the missing-property message.
        if(headline == null) {
          throw new JsonDataException("Non-null value 'headline' was null at " + reader.getPath());
        }
        break;
      case 1:
        description = this.stringAdapter.fromJson(reader);
        if(description == null) {
          throw new JsonDataException("Non-null value 'description' was null at " + reader.getPath());
        }
        break;
      case 2:
        actionText = this.stringAdapter.fromJson(reader);
        if(actionText == null) {
          throw new JsonDataException("Non-null value 'actionText' was null at " + reader.getPath());
        }
        break;
      case 3:
        actionUrl = this.stringAdapter.fromJson(reader);
        if(actionUrl == null) {
          throw new JsonDataException("Non-null value 'actionUrl' was null at " + reader.getPath());
        }
        break;
      }
    }

    reader.endObject();
    // The checks run in field order, so only the first absent key is reported. An object holding
    // only actionUrl reports headline as missing.
    if(headline == null) {
      throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
    } else if(description == null) {
      throw new JsonDataException("Required property 'description' missing at " + reader.getPath());
    } else if(actionText == null) {
      throw new JsonDataException("Required property 'actionText' missing at " + reader.getPath());
    } else if(actionUrl == null) {
      throw new JsonDataException("Required property 'actionUrl' missing at " + reader.getPath());
    } else {
      return new RemoteConfigDeprecationModel(headline, description, actionText, actionUrl);
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.append("GeneratedJsonAdapter(").append("RemoteConfigDeprecationModel").append(')').toString();
  }

  public RemoteConfigDeprecationModelJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"headline", "description", "actionText", "actionUrl"});
    this.options = readerOptions;
    // One String adapter, fetched with no qualifier annotations, serves all four fields in both
    // directions.
    JsonAdapter<String> adapter = moshi.adapter((Type)String.class, SetsKt.emptySet(), "headline");
    this.stringAdapter = adapter;
  }
}
