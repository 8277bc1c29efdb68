/*
 * Converts WatchResponse objects to and from JSON objects that have five required keys, using
 * Moshi. The constructor builds a name table and three delegate adapters once. fromJson streams
 * the object's keys through that table into local holders, then checks that every key arrived
 * before it builds the response. toJson writes the same five keys in a fixed order. Both
 * directions pass any failure through rethrow, so checked IOExceptions and JsonDataExceptions
 * reach the caller unwrapped. The adapter keeps no per-call state, so one instance can serve
 * repeated calls.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class WatchResponseJsonAdapter
        extends JsonAdapter<WatchResponse> {

    /**
     * Key table for selectName. Each name's position (featured=0 through nextPageUrl=4) is the
     * index that fromJson branches on, so reordering the names here means reordering those
     * branches too.
     */
    private final JsonReader.Options options;

    /**
     * One list adapter serves both featured and teasers, because both are lists of WatchTeaser.
     */
    private final JsonAdapter<List<WatchTeaser>> listOfWatchTeaserAdapter;

    /**
     * Shared by featuredCount and teaserCount. The boxed type lets fromJson treat a null result as
     * a JSON null.
     */
    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<String> stringAdapter;

    public WatchResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("featured",
                "teasers", "featuredCount", "teaserCount", "nextPageUrl");
        Intrinsics.checkNotNullExpressionValue(readerOptions,
                "JsonReader.Options.of(\"f…serCount\", \"nextPageUrl\")");
        options = readerOptions;
        // Asks Moshi for the List<WatchTeaser> adapter with no qualifier annotations. The trailing
        // name only labels the property in Moshi's lookup errors.
        JsonAdapter listAdapter = moshi.adapter(
                (Type) Types.newParameterizedType(
                        (Type) List.class,
                        new Type[] { (Type) WatchTeaser.class }),
                SetsKt.emptySet(),
                "featured");
        Intrinsics.checkNotNullExpressionValue(listAdapter,
                "moshi.adapter<List<Watch…s.emptySet(), \"featured\")");
        listOfWatchTeaserAdapter = listAdapter;
        JsonAdapter intTypeAdapter = moshi.adapter(int.class,
                SetsKt.emptySet(),
                "featuredCount");
        Intrinsics.checkNotNullExpressionValue(intTypeAdapter,
                "moshi.adapter<Int>(Int::…tySet(), \"featuredCount\")");
        intAdapter = intTypeAdapter;
        JsonAdapter stringTypeAdapter = moshi.adapter(String.class,
                SetsKt.emptySet(),
                "nextPageUrl");
        Intrinsics.checkNotNullExpressionValue(stringTypeAdapter,
                "moshi.adapter<String>(St…mptySet(), \"nextPageUrl\")");
        stringAdapter = stringTypeAdapter;
    }

    @Override
    public WatchResponse fromJson(JsonReader reader)
            throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Every holder starts null, and the counts are boxed, so a null after the loop means
            // that key never appeared; the checks after endObject rely on this.
            List<WatchTeaser> featured = null;
            List<WatchTeaser> teasers = null;
            Integer featuredCount = null;
            Integer teaserCount = null;
            String nextPageUrl = null;
            reader.beginObject();
            // Visits each key in turn. A key that repeats overwrites the earlier value, so the
            // last occurrence wins.
            while (reader.hasNext()) {
                // selectName returns the key's position in options, or -1 for a name that is not
                // in the table.
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        nextPageUrl = stringAdapter.fromJson(reader);
                                        // An explicit JSON null is rejected at once, with the
                                        // reader's current path in the message, instead of being
                                        // reported later as missing.
                                        if (nextPageUrl == null) {
                                            String wrongValue = "Non-null value 'nextPageUrl' was null at " + reader.getPath();
                                            throw (Throwable) new JsonDataException(wrongValue);
                                        }
                                    }
                                } else {
                                    Integer value = intAdapter.fromJson(reader);
                                    if (value == null) {
                                        String wrongValue = "Non-null value 'teaserCount' was null at " + reader.getPath();
                                        throw (Throwable) new JsonDataException(wrongValue);
                                    }
                                    teaserCount = value.intValue();
                                }
                            } else {
                                Integer value = intAdapter.fromJson(reader);
                                if (value == null) {
                                    String wrongValue = "Non-null value 'featuredCount' was null at " + reader.getPath();
                                    throw (Throwable) new JsonDataException(wrongValue);
                                }
                                featuredCount = value.intValue();
                            }
                        } else {
                            teasers = listOfWatchTeaserAdapter.fromJson(reader);
                            if (teasers == null) {
                                String wrongValue = "Non-null value 'teasers' was null at " + reader.getPath();
                                throw (Throwable) new JsonDataException(wrongValue);
                            }
                        }
                    } else {
                        featured = listOfWatchTeaserAdapter.fromJson(reader);
                        if (featured == null) {
                            String wrongValue = "Non-null value 'featured' was null at " + reader.getPath();
                            throw (Throwable) new JsonDataException(wrongValue);
                        }
                    }
                } else {
                    // Unknown keys are consumed, both name and value, so the loop stays aligned.
                    // For example, an extra "ads":[1,2] is skipped whole and does not fail the
                    // parse.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Required keys are checked in declaration order, and only the first missing one is
            // reported. An object that carries only teasers fails on featured.
            if (featured == null) {
                String wrongValue = "Required property 'featured' missing at " + reader.getPath();
                throw (Throwable) new JsonDataException(wrongValue);
            } else if (teasers == null) {
                String wrongValue = "Required property 'teasers' missing at " + reader.getPath();
                throw (Throwable) new JsonDataException(wrongValue);
            } else if (featuredCount == null) {
                String wrongValue = "Required property 'featuredCount' missing at " + reader.getPath();
                throw (Throwable) new JsonDataException(wrongValue);
            } else {
                // Unboxing happens only after the null check, so a missing count cannot cause a
                // NullPointerException here.
                int featuredCountValue = featuredCount;
                if (teaserCount == null) {
                    String wrongValue = "Required property 'teaserCount' missing at " + reader.getPath();
                    throw (Throwable) new JsonDataException(wrongValue);
                } else {
                    int teaserCountValue = teaserCount;
                    if (nextPageUrl == null) {
                        String wrongValue = "Required property 'nextPageUrl' missing at " + reader.getPath();
                        throw (Throwable) new JsonDataException(wrongValue);
                    } else {
                        return new WatchResponse(featured, teasers, featuredCountValue, teaserCountValue, nextPageUrl);
                    }
                }
            }
        } catch (Throwable th) {
            // rethrow lets checked exceptions leave a method whose catch clause takes Throwable,
            // without wrapping them.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, WatchResponse value)
            throws IOException {
        try {
            Intrinsics.checkNotNullParameter(writer, "writer");
            // A null response is refused. Callers that need to write JSON null must wrap the
            // adapter with nullSafe(), as the message says.
            if (value == null) {
                throw (Throwable) new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
            } else {
                // Keys are written in the same order as options, and every field is written, so a
                // serialized response always carries all five keys.
                writer.beginObject();
                writer.name("featured");
                listOfWatchTeaserAdapter.toJson(writer, value.getFeatured());
                writer.name("teasers");
                listOfWatchTeaserAdapter.toJson(writer, value.getTeasers());
                writer.name("featuredCount");
                intAdapter.toJson(writer, value.getFeaturedCount());
                writer.name("teaserCount");
                intAdapter.toJson(writer, value.getTeaserCount());
                writer.name("nextPageUrl");
                stringAdapter.toJson(writer, value.getNextPageUrl());
                writer.endObject();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(WatchResponse)";
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e)
            throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) e;
    }
}
