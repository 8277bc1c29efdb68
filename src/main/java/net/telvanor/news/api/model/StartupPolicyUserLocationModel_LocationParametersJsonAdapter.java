/*
 * Moshi adapter that maps the nested location parameters to and from a JSON object with the keys
 * "sbg_dma", "sbg_country", "sbg_state" and "sbg_zip". Reading rejects any present key whose value
 * is null. It then fills each absent key from an all-empty default instance through copy, so a
 * partial object still decodes. Writing always emits all four keys in a fixed order. The option
 * table and the single String adapter shared by all four fields are built once in the constructor.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * JSON adapter for {@link StartupPolicyUserLocationModel.LocationParameters}.
 *
 * @see JsonAdapter
 */
public final class StartupPolicyUserLocationModel_LocationParametersJsonAdapter
		extends JsonAdapter<StartupPolicyUserLocationModel.LocationParameters> {

	private final JsonReader.Options options;
	private final JsonAdapter<String> stringAdapter;

	public StartupPolicyUserLocationModel_LocationParametersJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// The order of these names sets the indexes 0 to 3 that the branches in fromJson test, so
		// reordering them means reordering those branches too.
		JsonReader.Options of = JsonReader.Options.of("sbg_dma", "sbg_country", "sbg_state",
				"sbg_zip");
		Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"s…, \"sbg_state\", \"sbg_zip\")");
		this.options = of;
		JsonAdapter<String> adapter = moshi.adapter((Type) String.class, SetsKt.emptySet(), "dma");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…ctions.emptySet(), \"dma\")");
		this.stringAdapter = adapter;
	}

	@Override
	public StartupPolicyUserLocationModel.LocationParameters fromJson(JsonReader reader)
			throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		String dma = null;
		reader.beginObject();
		String state = null;
		String country = null;
		String zip = null;
		while (reader.hasNext()) {
			// A key present with JSON null throws JsonDataException with the reader path. An
			// absent key leaves its local as null, and the default step below fills it. Unknown
			// keys return -1 and are skipped with their values, and a repeated key keeps its last
			// value.
			int selectName = reader.selectName(this.options);
			if (selectName != -1) {
				if (selectName != 0) {
					if (selectName != 1) {
						if (selectName != 2) {
							if (selectName == 3) {
								zip = this.stringAdapter.fromJson(reader);
								if (zip == null) {
									throw new JsonDataException(
											"Non-null value 'zip' was null at " + reader.getPath());
								}
							}
						} else {
							state = this.stringAdapter.fromJson(reader);
							if (state == null) {
								throw new JsonDataException(
										"Non-null value 'state' was null at " + reader.getPath());
							}
						}
					} else {
						country = this.stringAdapter.fromJson(reader);
						if (country == null) {
							throw new JsonDataException(
									"Non-null value 'country' was null at " + reader.getPath());
						}
					}
				} else {
					dma = this.stringAdapter.fromJson(reader);
					if (dma == null) {
						throw new JsonDataException(
								"Non-null value 'dma' was null at " + reader.getPath());
					}
				}
			} else {
				reader.skipName();
				reader.skipValue();
			}
		}
		reader.endObject();
		// Mask 15 gives a template whose four fields are empty strings. For example, an input
		// holding only "sbg_state" decodes to that state, with dma, country and zip all empty.
		StartupPolicyUserLocationModel.LocationParameters locationParameters
				= new StartupPolicyUserLocationModel.LocationParameters(null, null, null, null, 15,
				null);
		return locationParameters.copy(dma != null ? dma : locationParameters.getDma(),
				country != null ? country : locationParameters.getCountry(),
				state != null ? state : locationParameters.getState(),
				zip != null ? zip : locationParameters.getZip());
	}

	@Override
	public void toJson(JsonWriter writer,
					   StartupPolicyUserLocationModel.LocationParameters value) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		if (value != null) {
			writer.beginObject();
			writer.name("sbg_dma");
			this.stringAdapter.toJson(writer, value.getDma());
			writer.name("sbg_country");
			this.stringAdapter.toJson(writer, value.getCountry());
			writer.name("sbg_state");
			this.stringAdapter.toJson(writer, value.getState());
			writer.name("sbg_zip");
			this.stringAdapter.toJson(writer, value.getZip());
			writer.endObject();
			return;
		}
		throw new NullPointerException(
				"value was null! Wrap in .nullSafe() to write nullable values.");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(StartupPolicyUserLocationModel.LocationParameters)";
	}
}
