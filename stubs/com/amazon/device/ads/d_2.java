// Stand-in for Amazon A9's bid callback (not served; the app calls it by this short name): a(g_2)
// on a bid, a(a_2) on an error.
package com.amazon.device.ads;

public interface d_2 {
    void a(g_2 response);

    void a(a_2 error);
}
