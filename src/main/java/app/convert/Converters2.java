/*
 * Converts between column values and model types: Date to an epoch-millisecond Long with null kept
 * as null, and Analytics to and from its label String.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import net.telvanor.news.api.model.Analytics;

/**
 * Converters for room database
 */
public final class Converters2 {
  
  public static final Converters2 INSTANCE = new Converters2();
  
  private Converters2() { }
  
  /**
   * Example: 1500L becomes the Date 1500 ms after the epoch, and toTimestamp turns that Date back
   * into 1500L.
   */
  public static final Date toDate(Long timestamp) {
    return timestamp == null ? null : new Date(timestamp.longValue());
  }
  
  public static final Long toTimestamp(Date value) {
    return value != null ? value.getTime() : null;
  }
  
  public static final Analytics toAnalytics(String label) {
    Intrinsics.checkNotNullParameter(label, "label");
    return new Analytics(label);
  }
  
  public static final String toLabel(Analytics analytics) {
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    return analytics.getLabel();
  }
}
