// Stand-in for the Taboola SDK (not served; called by short names): the device's advertising id,
// a().
package com.taboola.android.global_components.advertisingid;

public class AdvertisingIdInfo {
    private final String id;

    public AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String a() {
        return id;
    }
}
