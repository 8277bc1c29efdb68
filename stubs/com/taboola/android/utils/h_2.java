// Stand-in for the Taboola SDK's logger (not served; called by short names): a() logs an error,
// d() a debug line.
package com.taboola.android.utils;

import android.util.Log;

public final class h_2 {
    private h_2() {
    }

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
