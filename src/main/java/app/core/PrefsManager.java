/*
 * Wraps the app's default SharedPreferences, reading straight from it and writing through one
 * Editor made at construction. Writes stay pending in that editor until apply() is called, so
 * every put must be followed by apply() before other readers see it. The Res variants resolve a
 * string resource ID into the key first.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class PrefsManager {

  private final Application app;
  private final SharedPreferences prefs;
  private final SharedPreferences.Editor editor;

  public PrefsManager(Application app) {
    this.app = app;
    SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences((Context) app);
    this.prefs = defaultPrefs;
    // One editor is reused for all writes, so pending puts from different callers are committed
    // together by the next apply().
    SharedPreferences.Editor prefsEditor = this.prefs.edit();
    this.editor = prefsEditor;
  }

  public final boolean getBoolean(String key, boolean defaultValue) {
    return this.prefs.getBoolean(key, defaultValue);
  }

  public final boolean getBooleanRes(int resId, boolean defaultValue) {
    return this.prefs.getBoolean(this.app.getResources().getString(resId), defaultValue);
  }

  public final int getInt(String key, int defaultValue) {
    return this.prefs.getInt(key, defaultValue);
  }

  public final String getStringRes(int resId) {
    String key = this.app.getString(resId);
    return this.getString(key);
  }

  public final String getString(String key) {
    // A missing key reads as an empty string.
    return this.prefs.getString(key, "");
  }

  public final String getStringOr(int resId, String defaultValue) {
    String key = this.app.getString(resId);
    String value = this.prefs.getString(key, defaultValue);
    return value != null ? value : defaultValue;
  }

  public final void putBoolean(String key, boolean value) {
    this.editor.putBoolean(key, value);
  }

  public final void putBooleanRes(int resId, boolean value) {
    this.editor.putBoolean(this.app.getString(resId), value);
  }

  public final void putInt(String key, int value) {
    this.editor.putInt(key, value);
  }

  public final void putString(String key, String value) {
    this.editor.putString(key, value);
  }

  /**
   * apply() commits to disk asynchronously, while the new values are visible to this prefs object
   * at once.
   */
  public final void apply() {
    this.editor.apply();
  }
}
