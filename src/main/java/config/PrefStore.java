/*
 * Wraps the app's default SharedPreferences in one process-wide instance. getInstance creates it
 * on the first call, using the application context of whatever context is passed, so later calls
 * ignore their argument. Reads go straight to the preferences. Every put and remove goes into one
 * shared Editor created in the constructor and stays pending until apply() is called, so a value
 * written with putString is not returned by getString before that apply.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * Interface to our shared preferences store.
 */
@Deprecated
public class PrefStore {
    public static final String TAG = PrefStore.class.getSimpleName();

    private static PrefStore instance;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefStore(Context context) {
        // Keeping the application context rather than the caller's means this long-lived instance
        // does not hold on to an activity or other short-lived context.
        this.context = context.getApplicationContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences
                (this.context);
        // One editor lasts as long as the instance, so edits from different callers pile up in it
        // and are flushed together by the next apply().
        editor = prefs.edit();
    }

    /**
     * Only the first call's context is used; once the instance exists, any later argument is
     * ignored.
     */
    public static PrefStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStore(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * The key is the text of the string resource, not the resource id itself.
     */
    public boolean getBooleanByResId(int keyResId, boolean defaultValue) {
        return prefs.getBoolean(context.getResources()
                .getString(keyResId), defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getStringByResId(int keyResId) {
        // A missing key comes back as an empty string rather than null.
        return prefs.getString(context.getResources().getString(keyResId), "");
    }

    public String getStringOrEmpty(String key) {
        return prefs.getString(key, "");
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
    }

    /**
     * Asynchronously apply changes to the store.
     */
    public void apply() {
        editor.apply();
    }

}
