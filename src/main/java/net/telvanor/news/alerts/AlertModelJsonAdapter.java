/*
 * Converts AlertModel to and from a JSON object with six keys. expiresDateTime and
 * scheduledDateTime map to the expiration and start dates, primaryLink maps to a nested AlertLink,
 * and headline, type and uuid map to strings. Each value type gets an adapter from the Moshi
 * instance once, in the constructor, so how dates and links are handled depends on what that Moshi
 * instance provides. Reading collects values into locals, then builds a new AlertModel and applies
 * them, and any key missing from the JSON keeps the new object's own value.
 */
package net.telvanor.news.alerts;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

public final class AlertModelJsonAdapter extends JsonAdapter<AlertModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<AlertLink> nullableAlertLinkAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public AlertModelJsonAdapter(Moshi moshi) {
        // Each name's position is its case number in fromJson's switch: 0 is expiresDateTime, 3 is
        // scheduledDateTime and 5 is uuid. Reordering this list without renumbering the cases
        // would store values in the wrong fields.
        this.options = JsonReader.Options.of("expiresDateTime", "headline", "primaryLink", "scheduledDateTime", "type", "uuid");
        // One Date adapter serves both date fields, and one String adapter serves headline, type
        // and uuid.
        this.nullableDateAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "expirationDate");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
        this.nullableAlertLinkAdapter = moshi.adapter(AlertLink.class, SetsKt.emptySet(), "primaryLink");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public AlertModel fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        int expirationDateSet = 0;
        Date expirationDate = null;
        String headline = null;
        AlertLink primaryLink = null;
        Date startDate = null;
        String type = null;
        String uuid = null;
        int headlineSet = 0;
        int primaryLinkSet = 0;
        int startDateSet = 0;
        int typeSet = 0;
        int uuidSet = 0;
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, because
            // each case assigns its local again.
            switch (reader.selectName(this.options)) {
                // An unrecognized key is skipped together with its value, so extra fields in the
                // JSON do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    expirationDate = this.nullableDateAdapter.fromJson(reader);
                    expirationDateSet = 1;
                    break;
                case 1:
                    headline = this.nullableStringAdapter.fromJson(reader);
                    headlineSet = 1;
                    break;
                case 2:
                    // A nested primaryLink object is parsed by the AlertLink adapter Moshi
                    // supplies, normally AlertLinkJsonAdapter under Moshi's naming convention for
                    // @JsonClass types. A JSON null gives a null link.
                    primaryLink = this.nullableAlertLinkAdapter.fromJson(reader);
                    primaryLinkSet = 1;
                    break;
                case 3:
                    startDate = this.nullableDateAdapter.fromJson(reader);
                    startDateSet = 1;
                    break;
                case 4:
                    type = this.nullableStringAdapter.fromJson(reader);
                    typeSet = 1;
                    break;
                case 5:
                    uuid = this.nullableStringAdapter.fromJson(reader);
                    uuidSet = 1;
                    break;
            }
        }
        reader.endObject();
        AlertModel alertModel = new AlertModel();
        // Example: {"headline":"Road closed","type":"weather"} sets only headlineSet and typeSet.
        // Both dates, the link and the uuid then keep a fresh AlertModel's values, which for the
        // dates and the link are the field default null. An explicit "primaryLink":null also ends
        // as null, but through the JSON branch.
        if (expirationDateSet == 0) {
            expirationDate = alertModel.getExpirationDate();
        }
        alertModel.setExpirationDate(expirationDate);
        if (headlineSet == 0) {
            headline = alertModel.getHeadline();
        }
        alertModel.setHeadline(headline);
        if (primaryLinkSet == 0) {
            primaryLink = alertModel.getPrimaryLink();
        }
        alertModel.setPrimaryLink(primaryLink);
        if (startDateSet == 0) {
            startDate = alertModel.getStartDate();
        }
        alertModel.setStartDate(startDate);
        if (typeSet == 0) {
            type = alertModel.getType();
        }
        alertModel.setType(type);
        if (uuidSet == 0) {
            uuid = alertModel.getUuid();
        }
        alertModel.setUuid(uuid);
        return alertModel;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, AlertModel alertModel) throws IOException {
        if (alertModel == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("expiresDateTime");
        this.nullableDateAdapter.toJson(writer, alertModel.getExpirationDate());
        writer.name("headline");
        this.nullableStringAdapter.toJson(writer, alertModel.getHeadline());
        writer.name("primaryLink");
        this.nullableAlertLinkAdapter.toJson(writer, alertModel.getPrimaryLink());
        writer.name("scheduledDateTime");
        this.nullableDateAdapter.toJson(writer, alertModel.getStartDate());
        writer.name("type");
        this.nullableStringAdapter.toJson(writer, alertModel.getType());
        writer.name("uuid");
        this.nullableStringAdapter.toJson(writer, alertModel.getUuid());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(AlertModel)";
    }
}
