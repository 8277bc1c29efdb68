// Stand-in for Amazon A9's ad registration (not served; the app calls it by this short name):
// a(appKey, context) registers the app once; bid requests fail until an app key is registered.
package com.amazon.device.ads;

import android.content.Context;
import android.text.TextUtils;

public final class b_2 {
    private static String appKey;

    private b_2() {
    }

    public static void a(String key, Context context) {
        appKey = key;
    }

    static boolean isRegistered() {
        return !TextUtils.isEmpty(appKey);
    }
}
