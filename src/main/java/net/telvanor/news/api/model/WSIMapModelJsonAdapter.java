/*
 * Reads and writes WSIMapModel as a JSON object with lat, lng and legendVisible, all three
 * required. fromJson collects the values into boxed locals so it can tell an absent key from a
 * present one. It rejects an explicit null as soon as it is read and a missing key after the
 * object closes, then builds the model. toJson always writes all three keys in a fixed order. Each
 * error message carries the reader's path to locate the failing value.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

public final class WSIMapModelJsonAdapter extends JsonAdapter<WSIMapModel> {

    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * selectName returns an index into this list, so switch cases 0, 1 and 2 follow this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("lat", "lng", "legendVisible");

    public WSIMapModelJsonAdapter(Moshi moshi) {
        super();
        doubleAdapter = moshi.adapter(double.class, Collections.emptySet(), "lat");
        booleanAdapter = moshi.adapter(boolean.class, Collections.emptySet(), "legendVisible");
    }

    @Override
    public WSIMapModel fromJson(JsonReader reader) throws IOException {
        // A null here means the key has not been seen yet, and a repeated key overwrites the
        // earlier value.
        Double lat = null;
        Double lng = null;
        Boolean legendVisible = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    final Double lat1 = doubleAdapter.fromJson(reader);
                    // A JSON null is rejected right away instead of being treated as a missing
                    // key.
                    if (lat1 == null)
                        throw new JsonDataException("Non-null value 'lat' was null at "
                                + reader.getPath());
                    lat = lat1;
                    break;
                case 1:
                    final Double lng1 = doubleAdapter.fromJson(reader);
                    if (lng1 == null)
                        throw new JsonDataException("Non-null value 'lng' was null at "
                                + reader.getPath());
                    lng = lng1;
                    break;
                case 2:
                    final Boolean legendVisible1 = booleanAdapter.fromJson(reader);
                    if (legendVisible1 == null)
                        throw new JsonDataException("Non-null value 'legendVisible' was null at "
                                + reader.getPath());
                    legendVisible = legendVisible1;
                    break;
                default:
                    // selectName returns -1 for an unknown name without consuming it, so both the
                    // name and its value are skipped; for example,
                    // {"lat":1,"lng":2,"legendVisible":true,"zoom":5} ignores zoom.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Required keys are checked only after the whole object is read, so the order of keys in
        // the JSON does not matter.
        if (lat == null)
            throw new JsonDataException("Required property 'lat' missing at "
                    + reader.getPath());
        final double lat1 = lat;


        if (lng == null)
            throw new JsonDataException("Required property 'lng' missing at "
                    + reader.getPath());
        final double lng1 = lng;

        if (legendVisible == null)
            throw new JsonDataException("Required property 'legendVisible' missing at "
                    + reader.getPath());
        final boolean legendVisible1 = legendVisible;

        return new WSIMapModel(lat1, lng1, legendVisible1);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "WSIMapModel" + ")";
    }

    @Override
    public void toJson(JsonWriter writer, WSIMapModel value) throws IOException {
        // Nulls are refused here; wrapping the adapter with nullSafe() handles null values
        // instead.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("lat");
        doubleAdapter.toJson(writer, value.getLat());
        writer.name("lng");
        doubleAdapter.toJson(writer, value.getLng());
        writer.name("legendVisible");
        booleanAdapter.toJson(writer, value.getLegendVisible());
        writer.endObject();
    }
}
