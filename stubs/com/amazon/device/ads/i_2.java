// Stand-in for Amazon A9's ad-server helper (not served; the app calls it by this short name):
// a.a(response) starts an ad request that carries the bid's slot as custom targeting.
package com.amazon.device.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    public PublisherAdRequest.Builder a(g_2 response) {
        return new PublisherAdRequest.Builder()
                .addCustomTargeting("amzn_slot", response.slot.slotUuid)
                .addCustomTargeting("amzn_size", response.slot.width + "x" + response.slot.height);
    }
}
