/*
 * Reads and writes WatchSection as a JSON object with five required keys. Names are resolved
 * through a fixed options table, and each value is decoded by one of two shared delegate adapters.
 * Missing keys and null values become JsonDataException, and output is written in a fixed key
 * order. The constructor must finish before either direction is used, because both depend on the
 * table and the delegates it builds.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class WatchSectionJsonAdapter
		extends JsonAdapter<WatchSection> {

	/**
	 * Indices 0 to 4 follow name, url, dfpAdUnit, featuredType, pageSize. The branches in fromJson
	 * depend on that order.
	 */
	private final JsonReader.Options options;

	/**
	 * Serves all three string properties. The name argument only labels the Moshi lookup.
	 */
	private final JsonAdapter<String> stringAdapter;

	/**
	 * One int adapter serves both featuredType and pageSize. Its boxed Integer results let a null
	 * stand for a JSON null.
	 */
	private final JsonAdapter<Integer> intAdapter;

	public WatchSectionJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		JsonReader.Options readerOptions = JsonReader.Options.of("name",
				"url", "dfpAdUnit", "featuredType", "pageSize");
		Intrinsics.checkNotNullExpressionValue(readerOptions,
				"JsonReader.Options.of(\"n…eaturedType\", \"pageSize\")");
		options = readerOptions;
		JsonAdapter stringTypeAdapter = moshi.adapter(String.class,
				SetsKt.emptySet(),
				"name");
		Intrinsics.checkNotNullExpressionValue(stringTypeAdapter,
				"moshi.adapter<String>(St…tions.emptySet(), \"name\")");
		stringAdapter = stringTypeAdapter;
		JsonAdapter intTypeAdapter = moshi.adapter(int.class,
				SetsKt.emptySet(),
				"featuredType");
		Intrinsics.checkNotNullExpressionValue(intTypeAdapter,
				"moshi.adapter<Int>(Int::…ptySet(), \"featuredType\")");
		intAdapter = intTypeAdapter;
	}

	@Override
	public WatchSection fromJson(JsonReader reader)
			throws IOException {
		try {
			Intrinsics.checkNotNullParameter(reader, "reader");
			// A null holder marks a key not yet seen; the ints are boxed for the same reason.
			String strName = null;
			String strUrl = null;
			String strDfpAdUnit = null;
			Integer intFeaturedType = null;
			Integer intPageSize = null;
			reader.beginObject();
			// Duplicate keys overwrite earlier values, so the last one wins.
			while (reader.hasNext()) {
				int index = reader.selectName(options);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							if (index != 2) {
								if (index != 3) {
									if (index != 4) {
										continue;
									}
									Integer value = intAdapter.fromJson(reader);
									// A JSON null for a key that is present fails at once with the
									// reader's path, for example "pageSize": null.
									if (value == null) {
										String wrongValue = "Non-null value 'pageSize' was null at " + reader.getPath();
										throw (Throwable) new JsonDataException(wrongValue);
									}
									intPageSize = value.intValue();
								} else {
									Integer value = intAdapter.fromJson(reader);
									if (value == null) {
										String wrongValue = "Non-null value 'featuredType' was null at " + reader.getPath();
										throw (Throwable) new JsonDataException(wrongValue);
									}
									intFeaturedType = value.intValue();
								}
							} else {
								strDfpAdUnit = stringAdapter.fromJson(reader);
								if (strDfpAdUnit == null) {
									String wrongValue = "Non-null value 'dfpAdUnit' was null at " + reader.getPath();
									throw (Throwable) new JsonDataException(wrongValue);
								}
							}
						} else {
							strUrl = stringAdapter.fromJson(reader);
							if (strUrl == null) {
								String wrongValue = "Non-null value 'url' was null at " + reader.getPath();
								throw (Throwable) new JsonDataException(wrongValue);
							}
						}
					} else {
						strName = stringAdapter.fromJson(reader);
						if (strName == null) {
							String wrongValue = "Non-null value 'name' was null at " + reader.getPath();
							throw (Throwable) new JsonDataException(wrongValue);
						}
					}
				} else {
					// Unrecognized keys are skipped, name and value, including any nested content,
					// so extra fields from the server do not break parsing.
					reader.skipName();
					reader.skipValue();
				}
			}
			reader.endObject();
			// Missing keys are checked in the order name, url, dfpAdUnit, featuredType, pageSize,
			// and only the first absent one is reported. For example, {"name":"A","url":"b"} fails
			// on dfpAdUnit.
			if (strName == null) {
				String wrongValue = "Required property 'name' missing at " + reader.getPath();
				throw (Throwable) new JsonDataException(wrongValue);
			} else if (strUrl == null) {
				String wrongValue = "Required property 'url' missing at " + reader.getPath();
				throw (Throwable) new JsonDataException(wrongValue);
			} else if (strDfpAdUnit == null) {
				String wrongValue = "Required property 'dfpAdUnit' missing at " + reader.getPath();
				throw (Throwable) new JsonDataException(wrongValue);
			} else if (intFeaturedType == null) {
				String wrongValue = "Required property 'featuredType' missing at " + reader.getPath();
				throw (Throwable) new JsonDataException(wrongValue);
			} else {
				int intFeaturedType_ = intFeaturedType;
				if (intPageSize == null) {
					String wrongValue = "Required property 'pageSize' missing at " + reader.getPath();
					throw (Throwable) new JsonDataException(wrongValue);
				} else {
					int intPageSize_ = intPageSize;
					// Each value is unboxed only after its null check, so the constructor receives
					// primitives and three non-null strings and passes its own null checks.
					return new WatchSection(strName, strUrl, strDfpAdUnit, intFeaturedType_, intPageSize_);
				}
			}
		} catch (Throwable th) {
			// Rethrows without wrapping, so an IOException from the reader reaches the caller
			// unchanged.
			throw rethrow(th);
		}
	}

	@Override
	public void toJson(JsonWriter writer, WatchSection value)
			throws IOException {
		try {
			Intrinsics.checkNotNullParameter(writer, "writer");
			// Null values are refused; callers must use nullSafe() to write JSON null.
			if (value == null) {
				throw (Throwable) new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
			} else {
				writer.beginObject();
				writer.name("name");
				stringAdapter.toJson(writer, value.getName());
				writer.name("url");
				stringAdapter.toJson(writer, value.getUrl());
				writer.name("dfpAdUnit");
				stringAdapter.toJson(writer, value.getDfpAdUnit());
				writer.name("featuredType");
				intAdapter.toJson(writer, value.getFeaturedType());
				writer.name("pageSize");
				intAdapter.toJson(writer, value.getPageSize());
				writer.endObject();
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(WatchSection)";
	}

	// Rethrows any throwable without wrapping it, bypassing checked-exception rules.
	private static <T extends Throwable> RuntimeException rethrow(Throwable e)
			throws T {
		// The erased cast throws the very same throwable object, with its type and stack trace
		// intact.
		throw (T) e;
	}
}
