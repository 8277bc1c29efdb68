// Stand-in for Amazon A9's bid request (not served; the app calls it by this short name): a(h_2)
// sets the slot, a(d_2) asks for a bid and answers on the main thread after the call returns.
// There is no bidding here: a registered app with a slot gets a bid on that slot, otherwise the
// callback gets an error.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    private h_2 slot;

    public f_2(Context context) {
    }

    public void a(h_2 slot) {
        this.slot = slot;
    }

    public void a(final d_2 callback) {
        final h_2 requested = slot;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!b_2.isRegistered()) {
                callback.a(new a_2("App key is not registered"));
            } else if (requested == null) {
                callback.a(new a_2("No slot set"));
            } else {
                callback.a(new g_2(requested));
            }
        });
    }
}
