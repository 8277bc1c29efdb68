/*
 * Wraps startActivity so that a missing handler gives a false result, and optionally a toast,
 * instead of an exception.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.cellit.cellitnews.ktvl.R;

/**
 * Starts activities for intents that another app may or may not handle, such as links opened in
 * the browser.
 */
public final class IntentLauncher {

  private IntentLauncher() {
  }

  /** Starts the intent; false when no activity can handle it. */
  public static boolean launchIntent(Intent intent, Activity activity) {
    try {
      activity.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  /** Starts the intent; when nothing handles it, showError tells the user the link can't open. */
  public static void startActivitySafely(Activity activity, Intent intent, boolean showError) {
    // launchIntent always runs first; the toast appears only when it failed and showError is true.
    if (!launchIntent(intent, activity) && showError) {
      Toast.makeText(activity, R.string.err_external_link, Toast.LENGTH_SHORT).show();
    }
  }
}
