// Stand-in for Facebook Audience Network's ad settings (not served; the app calls it by this
// short name): a(id) adds a test device id.
package com.facebook.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class f_2 {
    private static final Set<String> testDevices = Collections.synchronizedSet(new LinkedHashSet<>());

    private f_2() {
    }

    public static void a(String testDeviceId) {
        testDevices.add(testDeviceId);
    }
}
