/*
 * Static checks over values kept in PrefStore: expiry windows for the property file and alerts,
 * autoplay and caption toggles, and push enablement. Timestamps are epoch milliseconds compared
 * against System.currentTimeMillis(); markAlertsTimestamp and resetAlertsTimestamp write the value
 * isAlertsStale reads, with alerts going stale after ten minutes.
 */
package app.core;

import android.content.Context;

import com.cellit.cellitnews.ktvl.R;

import config.PrefStore;

/** Static helpers for reading and writing app settings */
public final class SettingsHelper {

  public static boolean isPropertyUpdateDue(Context context) {
    final PrefStore prefStore = PrefStore.getInstance(context);

    // A missing save timestamp reads as 0, so the elapsed time is the whole epoch and an update is
    // due.
    long saveTimestamp = prefStore.getLong("PropertySaveTimestamp", 0);
    // See if it's been 4 hours since the last save
    long expireDeltaTime = 4 * 60 * 60 * 1000;
    // With debug enabled, the window comes from a string setting parsed as milliseconds;
    // Long.valueOf throws NumberFormatException if that text is not a number.
    if (prefStore.getBooleanByResId(R.string.settings_debug_enabled, false)) {
      // Debug interval defaults to 5 minutes
      expireDeltaTime =
              Long.valueOf(
                      prefStore.getString(
                              context.getString(R.string.settings_debug_property_file_update_interval),
                              String.valueOf(300000L)));
    }

    // Example: saved at 1,000,000 ms and now 15,401,000 ms gives 14,401,000, which exceeds
    // 14,400,000 (four hours), so an update is due.
    return (System.currentTimeMillis() - saveTimestamp) > expireDeltaTime;
  }

  public static boolean isAutoplayAllowed(Context context) {
    final PrefStore prefStore = PrefStore.getInstance(context);

    // check if autoplay wifi option is enabled
    boolean isAutoplayWifiEnabled = prefStore.getBoolean(
        "autoplay_on_wifi", false);

    // True when the wifi-only option is off; otherwise true only while wifi is connected.
    boolean isUsingWifi = !isAutoplayWifiEnabled || new NetworkManager2(context).isWifiConnected();

    return isUsingWifi;
  }

  public static boolean isAutoCaptionsEnabled(Context context) {
    return PrefStore.getInstance(context)
        .getBoolean("auto_enable_captions", false);
  }

  public static void setAutoCaptionsEnabled(Context context, boolean enabled) {
    PrefStore.getInstance(context).putBoolean(
        "auto_enable_captions", enabled);
    PrefStore.getInstance(context).apply();
  }

  public static boolean isPushEnabled(Context context) {
    return PrefStore.getInstance(context)
            .getBoolean(context.getString(R.string.settings_key_push_notifications_enabled), true);
  }

  public static boolean isAutoplayNextEnabled(Context context) {
    return PrefStore.getInstance(context)
        .getBoolean("autoplay_next_video", true);
  }

  public static void setAutoplayNextEnabled(Context context, boolean enabled) {
    PrefStore.getInstance(context).putBoolean("autoplay_next_video", enabled);
    PrefStore.getInstance(context).apply();
  }

  public static boolean isAlertsStale(Context context) {
    long saveTimestamp =
        PrefStore.getInstance(context).getLong("alerts_status_timestamp_key", 0);
    // 10 minutes
    return (System.currentTimeMillis() - saveTimestamp) > 600000L;
  }

  public static void resetAlertsTimestamp(Context context) {
    // Writing 0 makes the next isAlertsStale call return true, forcing a refresh.
    PrefStore.getInstance(context).putLong("alerts_status_timestamp_key", 0);
    PrefStore.getInstance(context).apply();
  }

  public static void markAlertsTimestamp(Context context) {
    final long newTime = System.currentTimeMillis();
    PrefStore.getInstance(context).putLong("alerts_status_timestamp_key", newTime);
    PrefStore.getInstance(context).apply();
  }
}
