/*
 * Turns a millisecond timestamp into a localized "time ago" phrase by picking the first bucket the
 * elapsed seconds fall under, from just now through years, and formatting the count with a plural
 * resource. Counts are truncated, not rounded.
 */
package app.core;

import android.content.Context;

import com.cellit.cellitnews.ktvl.R;

import java.util.concurrent.TimeUnit;

public final class TimeAgoFormatter {

  private static final long JUST_NOW_SECONDS = TimeUnit.MINUTES.toSeconds(3);
  private static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
  private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
  private static final long WEEK_SECONDS = TimeUnit.DAYS.toSeconds(7);
  /**
   * A month is taken as 31 days and a year as 365, so the weeks bucket covers 7 to 30 days.
   */
  private static final long MONTH_SECONDS = TimeUnit.DAYS.toSeconds(31);
  private static final long YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365);

  /** Gets a descriptive {@link String} for the given timestamp. */
  public static String formatRelativeTime(Context context, long timestamp, long currentTime) {

    long secondsAgo = 0;
    // A timestamp of 0 or below leaves secondsAgo at 0, shown as just now; a future timestamp
    // gives a negative value and lands there too.
    if (timestamp > 0) {
      secondsAgo = (currentTime - timestamp) / 1000;
    }

    String text;
    if (secondsAgo < JUST_NOW_SECONDS) { // just now
      text = context.getString(R.string.date_just_now);
    } else if (secondsAgo < HOUR_SECONDS) { // x minutes ago
      int minutes = (int) TimeUnit.SECONDS.toMinutes(secondsAgo);
      text =
          context
              .getResources()
              .getQuantityString(R.plurals.date_minutes_ago, minutes, minutes);
    } else if (secondsAgo < DAY_SECONDS) { // x hours ago
      int hours = (int) TimeUnit.SECONDS.toHours(secondsAgo);
      text =
          context.getResources().getQuantityString(R.plurals.date_hours_ago, hours, hours);
    } else if (secondsAgo < WEEK_SECONDS) { // x days ago
      int days = (int) TimeUnit.SECONDS.toDays(secondsAgo);
      text = context.getResources().getQuantityString(R.plurals.date_days_ago, days, days);
    } else if (secondsAgo < MONTH_SECONDS) { // x weeks ago
      // Example: 20 days is 1,728,000 seconds, divided by 604,800 gives 2 weeks.
      int weeks = (int) (secondsAgo / WEEK_SECONDS);
      text = context.getResources().getQuantityString(R.plurals.date_weeks_ago, weeks, weeks);
    } else if (secondsAgo < YEAR_SECONDS) { // x months ago
      // Example: 100 days is 8,640,000 seconds, divided by 2,678,400 gives 3 months.
      int months = (int) (secondsAgo / MONTH_SECONDS);
      text = context.getResources().getQuantityString(R.plurals.date_months_ago, months, months);
    } else { // x years ago
      int years = (int) (secondsAgo / YEAR_SECONDS);
      text = context.getResources().getQuantityString(R.plurals.date_years_ago, years, years);
    }

    return text;
  }
}
