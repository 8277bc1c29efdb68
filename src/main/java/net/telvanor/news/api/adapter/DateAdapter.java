package net.telvanor.news.api.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Date;

/**
 * Converts between epoch milliseconds in JSON and Date.
 */
public final class DateAdapter {

    @FromJson
    public final Date fromJson(long time) {
        // The JSON number is read as epoch milliseconds. For example, 1500 yields a Date whose
        // getTime() is 1500.
        return new Date(time);
    }

    @ToJson
    public final long toJson(Date date) {
        // This writes back the same millisecond count, so values round-trip exactly.
        return date.getTime();
    }
}
