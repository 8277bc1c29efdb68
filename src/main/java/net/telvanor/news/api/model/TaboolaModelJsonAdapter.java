/*
 * Moshi adapter that reads and writes the five-string model as a flat JSON object keyed by the
 * field names. fromJson walks the object once, storing each recognised value in a local, then
 * checks that all five were seen before it builds the model. toJson writes all five keys in
 * declaration order. The option table and one shared String adapter are built in the constructor
 * and reused by every call. JSON null and a missing key raise different JsonDataException
 * messages.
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
 * JSON adapter for {@link TaboolaModel}.
 *
 * @see JsonAdapter
 */
public final class TaboolaModelJsonAdapter extends JsonAdapter<TaboolaModel> {

	private final JsonReader.Options options;
	private final JsonAdapter<String> stringAdapter;

	public TaboolaModelJsonAdapter(Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// Each name's position, 0 to 4, is the index that selectName returns and that the branch
		// chain in fromJson tests, so both must change together.
		JsonReader.Options of = JsonReader.Options.of("mode", "publisher", "pageType", "placement",
				"targetType");
		Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"m…placement\", \"targetType\")");
		this.options = of;
		JsonAdapter<String> adapter = moshi.adapter((Type) String.class, SetsKt.emptySet(), "mode");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…tions.emptySet(), \"mode\")");
		this.stringAdapter = adapter;
	}

	@Override
	public TaboolaModel fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		String mode = null;
		reader.beginObject();
		String publisher = null;
		String pageType = null;
		String placement = null;
		String targetType = null;
		while (reader.hasNext()) {
			// Returns -1 for an unknown key, which is skipped along with its value; a key seen
			// twice keeps its last value. A key given as JSON null fails at once with a "Non-null
			// value" error and the reader's path.
			int selectName = reader.selectName(this.options);
			if (selectName != -1) {
				if (selectName != 0) {
					if (selectName != 1) {
						if (selectName != 2) {
							if (selectName != 3) {
								if (selectName == 4) {
									targetType = this.stringAdapter.fromJson(reader);
									if (targetType == null) {
										throw new JsonDataException(
												"Non-null value 'targetType' was null at "
														+ reader.getPath());
									}
								}
							} else {
								placement = this.stringAdapter.fromJson(reader);
								if (placement == null) {
									throw new JsonDataException(
											"Non-null value 'placement' was null at "
													+ reader.getPath());
								}
							}
						} else {
							pageType = this.stringAdapter.fromJson(reader);
							if (pageType == null) {
								throw new JsonDataException(
										"Non-null value 'pageType' was null at " + reader.getPath());
							}
						}
					} else {
						publisher = this.stringAdapter.fromJson(reader);
						if (publisher == null) {
							throw new JsonDataException(
									"Non-null value 'publisher' was null at " + reader.getPath());
						}
					}
				} else {
					mode = this.stringAdapter.fromJson(reader);
					if (mode == null) {
						throw new JsonDataException(
								"Non-null value 'mode' was null at " + reader.getPath());
					}
				}
			} else {
				reader.skipName();
				reader.skipValue();
			}
		}
		reader.endObject();
		// Missing keys are checked in the order mode, publisher, pageType, placement, targetType,
		// so only the first missing one is reported. For example, {"mode":"a","placement":"b"}
		// gives an error naming publisher. The path is read after endObject.
		if (mode == null) {
			throw new JsonDataException("Required property 'mode' missing at " + reader.getPath());
		} else if (publisher == null) {
			throw new JsonDataException(
					"Required property 'publisher' missing at " + reader.getPath());
		} else if (pageType == null) {
			throw new JsonDataException(
					"Required property 'pageType' missing at " + reader.getPath());
		} else if (placement == null) {
			throw new JsonDataException(
					"Required property 'placement' missing at " + reader.getPath());
		} else if (targetType != null) {
			return new TaboolaModel(mode, publisher, pageType, placement, targetType);
		} else {
			throw new JsonDataException(
					"Required property 'targetType' missing at " + reader.getPath());
		}
	}

	@Override
	public void toJson(JsonWriter writer, TaboolaModel value) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		if (value != null) {
			writer.beginObject();
			writer.name("mode");
			this.stringAdapter.toJson(writer, value.getMode());
			writer.name("publisher");
			this.stringAdapter.toJson(writer, value.getPublisher());
			writer.name("pageType");
			this.stringAdapter.toJson(writer, value.getPageType());
			writer.name("placement");
			this.stringAdapter.toJson(writer, value.getPlacement());
			writer.name("targetType");
			this.stringAdapter.toJson(writer, value.getTargetType());
			writer.endObject();
			return;
		}
		// Reached only for a null model, since this adapter does not accept null unless wrapped
		// with nullSafe.
		throw new NullPointerException(
				"value was null! Wrap in .nullSafe() to write nullable values.");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(TaboolaModel)";
	}
}
