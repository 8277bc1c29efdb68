/*
 * Moshi adapter that reads and writes the outer location model as a JSON object with the single
 * key "cust_params". It hands that key's value to the adapter Moshi supplies for the nested type.
 * The constructor looks up the option table and the nested adapter once, and fromJson and toJson
 * reuse them on every call.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * JSON adapter for {@link StartupPolicyUserLocationModel}.
 *
 * @see JsonAdapter
 */
public final class StartupPolicyUserLocationModelJsonAdapter
		extends JsonAdapter<StartupPolicyUserLocationModel> {

	private final JsonReader.Options options;
	private final JsonAdapter<StartupPolicyUserLocationModel.LocationParameters> nullableLocationParametersAdapter;

	public StartupPolicyUserLocationModelJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// selectName returns the index of a matched name in this table, so the lone entry is index
		// 0 in fromJson.
		JsonReader.Options of = JsonReader.Options.of("cust_params");
		Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"cust_params\")");
		this.options = of;
		JsonAdapter<StartupPolicyUserLocationModel.LocationParameters> adapter = moshi.adapter(
				(Type) StartupPolicyUserLocationModel.LocationParameters.class, SetsKt.emptySet(),
				"locationParameters");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<StartupPol…(), \"locationParameters\")");
		this.nullableLocationParametersAdapter = adapter;
	}

	@Override
	public StartupPolicyUserLocationModel fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		// Stays null when the key is absent, so the document {} yields a model with no nested
		// parameters.
		StartupPolicyUserLocationModel.LocationParameters locationParameters = null;
		reader.beginObject();
		while (reader.hasNext()) {
			// Unknown keys give -1 and are skipped along with their values; if the key appears
			// twice, the later value wins.
			int selectName = reader.selectName(this.options);
			if (selectName != -1) {
				if (selectName == 0) {
					locationParameters = this.nullableLocationParametersAdapter.fromJson(reader);
				}
			} else {
				reader.skipName();
				reader.skipValue();
			}
		}
		reader.endObject();
		return new StartupPolicyUserLocationModel(locationParameters);
	}

	@Override
	public void toJson(JsonWriter writer, StartupPolicyUserLocationModel value) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		if (value != null) {
			writer.beginObject();
			writer.name("cust_params");
			this.nullableLocationParametersAdapter.toJson(writer, value.getLocationParameters());
			writer.endObject();
			return;
		}
		// Reached only for a null model; the message points to Moshi's nullSafe wrapper as the way
		// to write null.
		throw new NullPointerException(
				"value was null! Wrap in .nullSafe() to write nullable values.");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(StartupPolicyUserLocationModel)";
	}
}
