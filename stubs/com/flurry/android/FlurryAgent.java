// Stand-in for the Flurry analytics and ads SDK (not served): init(context, apiKey) starts the
// SDK; native ads fetch only after it has been started with a key.
package com.flurry.android;

import android.content.Context;
import android.text.TextUtils;

public final class FlurryAgent {
    private static String apiKey;

    private FlurryAgent() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    /**
     * Only tells whether init got a non-empty key, whereas Flurry's own method reports whether a
     * session is running now.
     */
    public static boolean isSessionActive() {
        return !TextUtils.isEmpty(apiKey);
    }
}
