/*
 * Loads font files from the app assets by name and caches each resulting Typeface in a static
 * table, so each name is read from assets once when loading succeeds. Lookups and inserts all
 * happen under one lock on the cache.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.util.Hashtable;

/**
 * Loads and caches typefaces embedded in assets.
 */

public class FontLoader {
    private static final String TAG = FontLoader.class.getSimpleName();

    /**
     * Typefaces cached in here.
     */
    private static final Hashtable<String, Typeface> typefaceCache =
            new Hashtable<>();

    public static Typeface loadTypeface(Context context, String fontName) {
        // A null or empty name returns the platform default typeface without touching the cache.
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }
        // The check and the insert share one lock, so two threads cannot both load the same font.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontName)) {
                try {
                    Typeface t =
                            Typeface.createFromAsset(context.getAssets(),
                                    String.format("fonts/%s.ttf", fontName));
                    typefaceCache.put(fontName, t);
                } catch (Exception ignored) {
                    Log.d(TAG, "Unable to retrieve font " + fontName
                            + " from " + "Assets");
                }
            }
            return typefaceCache.get(fontName);
        }
    }
}
