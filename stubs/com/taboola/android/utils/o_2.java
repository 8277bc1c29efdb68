// Stand-in for the Taboola SDK's stored settings (not served; called by short names), in the
// app's preferences: e() the cached configuration and f(ctx, json) to save it; f(ctx) the last
// publisher and g() to save it; h(ctx) the ui id and h(ctx, id) to save it.
package com.taboola.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class o_2 {
    private o_2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("taboola_sdk", Context.MODE_PRIVATE);
    }

    public static String e(Context context) {
        return prefs(context).getString("config", "");
    }

    public static void f(Context context, String json) {
        prefs(context).edit().putString("config", json).apply();
    }

    public static String f(Context context) {
        return prefs(context).getString("publisher", "");
    }

    public static void g(Context context, String publisher) {
        prefs(context).edit().putString("publisher", publisher).apply();
    }

    public static String h(Context context) {
        return prefs(context).getString("ui_id", "");
    }

    public static void h(Context context, String uiId) {
        prefs(context).edit().putString("ui_id", uiId).apply();
    }
}
