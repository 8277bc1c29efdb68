/*
 * Converts WatchTeaser to and from JSON with Moshi, delegating each field to a per-type adapter
 * fetched once from the Moshi instance at construction. fromJson matches each key against a fixed
 * name table and keeps its value in a local. It then builds the teaser in three steps: the
 * constructor for required fields, copy() for nullable fields that have defaults, and direct
 * assignment for the body properties. toJson writes all fourteen names in a fixed order. Absent
 * and null keys are treated differently from field to field, as noted at each branch.
 */
package net.telvanor.news.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class WatchTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<WatchTeaser>() {
    /**
     * selectName returns an index into this list and fromJson matches each index in a when branch,
     * so reordering or inserting names requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "storyUuid",
        "title",
        "videoUrl",
        "daiVideoUrl",
        "thumbUrl",
        "storyUrl",
        "videoType",
        "analytics",
        "duration",
        "updatedDate",
        "featured",
        "offsetPosition",
        "section"
    )
    /**
     * Shared by uuid, title, videoUrl, thumbUrl and section; intAdapter likewise serves both
     * videoType and offsetPosition.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "uuid"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "storyUuid"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "videoType"
    )
    private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter(
        Analytics::class.java,
        emptySet(), "analytics"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "duration"
    )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "updatedDate"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "featured"
    )

    override fun fromJson(reader: JsonReader): WatchTeaser {
        reader.beginObject()
        // These flags separate an absent key from an explicit null for the three nullable fields
        // with constructor defaults: a missing duration keeps 0.0, while "duration": null yields
        // null.
        var storyUuidSet = false
        var storyUrlSet = false
        var durationSet = false
        var uuid: String? = null
        var storyUuid: String? = null
        var title: String? = null
        var videoUrl: String? = null
        var daiVideoUrl: String? = null
        var thumbUrl: String? = null
        var storyUrl: String? = null
        var videoType: Int? = null
        var analytics: Analytics? = null
        var duration: Double? = null
        var updatedDate: Date? = null
        var featured: Boolean? = null
        var offsetPosition: Int? = null
        var section: String? = null

        while (reader.hasNext()) {
            // selectName consumes the name only on a match; for -1 the name is still pending,
            // hence skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required field throws as soon as its value is JSON null; a key that never
                    // appears is caught only after the loop.
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.JsonDataException("Non-null value 'uuid' was null at ${reader.path}")
                }
                1 -> {
                    storyUuid = nullableStringAdapter.fromJson(reader)
                    storyUuidSet = true
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.JsonDataException("Non-null value 'title' was null at ${reader.path}")
                }
                3 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.JsonDataException("Non-null value 'videoUrl' was null at ${reader.path}")
                }
                // daiVideoUrl has no constructor default, so an absent key and an explicit null
                // both leave it null and no flag is needed.
                4 -> daiVideoUrl = nullableStringAdapter.fromJson(reader)

                5 -> {
                    thumbUrl = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.JsonDataException("Non-null value 'thumbUrl' was null at ${reader.path}")
                }
                6 -> {
                    storyUrl = nullableStringAdapter.fromJson(reader)
                    storyUrlSet = true
                }

                7 -> videoType = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'videoType' was null at ${reader.path}")
                8 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.JsonDataException("Non-null value 'analytics' was null at ${reader.path}")
                }
                9 -> {
                    duration = nullableDoubleAdapter.fromJson(reader)
                    durationSet = true
                }
                10 -> {
                    updatedDate = dateAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.JsonDataException("Non-null value 'updatedDate' was null at ${reader.path}")
                }
                // The body properties also reject explicit null, though a missing key simply keeps
                // the property's initial value.
                11 -> featured = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'featured' was null at ${reader.path}")
                12 -> offsetPosition = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'offsetPosition' was null at ${reader.path}")
                13 -> section = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.JsonDataException("Non-null value 'section' was null at ${reader.path}")

            }
        }
        reader.endObject()



        // Required properties whose key never appeared throw here, with the reader path in the
        // message.
        return WatchTeaser(
            uuid = uuid ?: throw com.squareup.moshi.JsonDataException("Required property 'uuid' missing at ${reader.path}"),
            title = title ?: throw com.squareup.moshi.JsonDataException("Required property 'title' missing at ${reader.path}"),
            videoUrl = videoUrl ?: throw com.squareup.moshi.JsonDataException("Required property 'videoUrl' missing at ${reader.path}"),
            daiVideoUrl = daiVideoUrl,
            thumbUrl = thumbUrl ?: throw com.squareup.moshi.JsonDataException("Required property 'thumbUrl' missing at ${reader.path}"),
            videoType = videoType ?: throw com.squareup.moshi.JsonDataException("Required property 'videoType' missing at ${reader.path}"),
            analytics = analytics ?: throw com.squareup.moshi.JsonDataException("Required property 'analytics' missing at ${reader.path}"),
            updatedDate = updatedDate ?: throw com.squareup.moshi.JsonDataException("Required property 'updatedDate' missing at ${reader.path}")
        ).let {
            // Properties absent from the JSON keep the constructor defaults
            it.copy(
                storyUuid = if (!storyUuidSet) it.storyUuid else storyUuid,
                storyUrl = if (!storyUrlSet) it.storyUrl else storyUrl,
                duration = if (!durationSet) it.duration else duration
            )
        }.apply {
            // Must run after copy(): copy builds a new instance whose body properties start at
            // false, -1 and "", so values assigned earlier would be lost. A null local means the
            // key was absent, and the initial value is kept.
            this.featured = featured ?: this.featured
            this.offsetPosition = offsetPosition ?: this.offsetPosition
            this.section = section ?: this.section
        }
    }

    override fun toJson(writer: JsonWriter, value: WatchTeaser?) {
        // A null teaser is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The body properties are written too, so reading this output back restores featured,
        // offsetPosition and section.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value?.uuid)
        writer.name("storyUuid")
        nullableStringAdapter.toJson(writer, value?.storyUuid)
        writer.name("title")
        stringAdapter.toJson(writer, value?.title)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value?.videoUrl)
        writer.name("daiVideoUrl")
        nullableStringAdapter.toJson(writer, value?.daiVideoUrl)
        writer.name("thumbUrl")
        stringAdapter.toJson(writer, value?.thumbUrl)
        writer.name("storyUrl")
        nullableStringAdapter.toJson(writer, value?.storyUrl)
        writer.name("videoType")
        intAdapter.toJson(writer, value?.videoType)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value?.analytics)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value?.duration)
        writer.name("updatedDate")
        dateAdapter.toJson(writer, value?.updatedDate)
        writer.name("featured")
        booleanAdapter.toJson(writer, value?.featured)
        writer.name("offsetPosition")
        intAdapter.toJson(writer, value?.offsetPosition)
        writer.name("section")
        stringAdapter.toJson(writer, value?.section)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WatchTeaser)"
}
