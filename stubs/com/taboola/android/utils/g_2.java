// Stand-in for the Taboola SDK's string helper (not served; called by a short name): a(s) gives
// the text to put in a report, "" for null.
package com.taboola.android.utils;

public final class g_2 {
    private g_2() {
    }

    public static String a(String value) {
        return value != null ? value : "";
    }
}
