/*
 * Moshi adapter that turns RemoteConfigUpgradeModel into a JSON object with the keys headline,
 * description and actionText, and reads it back. Writing emits the three keys in that order
 * through one String adapter. Reading takes the keys in any order, skips unknown ones, and rejects
 * an explicit null or a missing key with JsonDataException. The switch cases in fromJson are the
 * positions of the names given to options in the constructor.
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

public final class RemoteConfigUpgradeModelJsonAdapter extends JsonAdapter<RemoteConfigUpgradeModel> {
  /**
   * A name's index in this list is its case number in the switch, so the list and the switch must
   * change together.
   */
  private final JsonReader.Options options;
  private final JsonAdapter<String> stringAdapter;

  @Override
  public void toJson(JsonWriter writer, RemoteConfigUpgradeModel value) throws IOException {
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
      writer.endObject();
    }
  }

  @Override
  public RemoteConfigUpgradeModel fromJson(JsonReader reader) throws IOException {
    // Every local starts as null; a null left after the loop marks a key that was absent.
    String headline = null;
    reader.beginObject();
    String description = headline;
    String actionText = description;

    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
      case -1:
        // unknown name: skip it together with its value
        reader.skipName();
        reader.skipValue();
        break;
      case 0:
        // If headline occurs twice, the last value read wins.
        headline = this.stringAdapter.fromJson(reader);
        // An explicit JSON null is rejected as soon as it is read. A missing key is caught after
        // endObject, so {"headline":null} and {} fail with different messages.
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
      }
    }

    reader.endObject();
    // Only the first missing key, in field order, is reported. An object holding only actionText
    // reports headline.
    if(headline == null) {
      throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
    } else if(description == null) {
      throw new JsonDataException("Required property 'description' missing at " + reader.getPath());
    } else if(actionText == null) {
      throw new JsonDataException("Required property 'actionText' missing at " + reader.getPath());
    } else {
      return new RemoteConfigUpgradeModel(headline, description, actionText);
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.append("GeneratedJsonAdapter(").append("RemoteConfigUpgradeModel").append(')').toString();
  }

  public RemoteConfigUpgradeModelJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"headline", "description", "actionText"});
    this.options = readerOptions;
    // One String adapter with no qualifier annotations serves every field.
    JsonAdapter<String> adapter = moshi.adapter((Type)String.class, SetsKt.emptySet(), "headline");
    this.stringAdapter = adapter;
  }
}
