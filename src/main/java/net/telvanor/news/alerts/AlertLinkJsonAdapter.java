/*
 * Converts AlertLink to and from a JSON object with the keys text, url and uuid, all read and
 * written as nullable strings through one shared adapter. Reading consumes the whole object first
 * and only then builds a fresh AlertLink. Per-key flags decide whether each field takes the JSON
 * value or keeps the fresh object's own value.
 */
package net.telvanor.news.alerts;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AlertLinkJsonAdapter extends JsonAdapter<AlertLink> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public AlertLinkJsonAdapter(Moshi moshi) {
        // Each name's index here is what selectName returns in fromJson, so reordering these names
        // means renumbering the branches there.
        this.options = JsonReader.Options.of("text", "url", "uuid");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "text");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public AlertLink fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        int textSet = 0;
        String text = null;
        String url = null;
        String uuid = null;
        int urlSet = 0;
        int uuidSet = 0;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unknown key gives -1, and both its name and its value are skipped so the reader
            // stays aligned on the next key.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                text = this.nullableStringAdapter.fromJson(reader);
                textSet = 1;
            } else if (index == 1) {
                url = this.nullableStringAdapter.fromJson(reader);
                urlSet = 1;
            } else if (index == 2) {
                uuid = this.nullableStringAdapter.fromJson(reader);
                uuidSet = 1;
            }
        }
        reader.endObject();
        AlertLink alertLink = new AlertLink();
        // The flags tell an absent key from one set to null. {"text":null} stores null, while a
        // missing text key keeps whatever a new AlertLink reports, which for text and url is the
        // field default null.
        if (textSet == 0) {
            text = alertLink.getText();
        }
        alertLink.setText(text);
        if (urlSet == 0) {
            url = alertLink.getUrl();
        }
        alertLink.setUrl(url);
        if (uuidSet == 0) {
            uuid = alertLink.getUuid();
        }
        alertLink.setUuid(uuid);
        return alertLink;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, AlertLink alertLink) throws IOException {
        // Only the link itself must be non-null; its fields may be null and are still written
        // under their names.
        if (alertLink == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("text");
        this.nullableStringAdapter.toJson(writer, alertLink.getText());
        writer.name("url");
        this.nullableStringAdapter.toJson(writer, alertLink.getUrl());
        writer.name("uuid");
        this.nullableStringAdapter.toJson(writer, alertLink.getUuid());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(AlertLink)";
    }
}
