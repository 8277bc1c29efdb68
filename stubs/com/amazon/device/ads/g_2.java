// Stand-in for Amazon A9's bid response (not served; the app calls it by this short name): the
// slot that was bid on.
package com.amazon.device.ads;

public final class g_2 {
    final h_2 slot;

    g_2(h_2 slot) {
        this.slot = slot;
    }
}
