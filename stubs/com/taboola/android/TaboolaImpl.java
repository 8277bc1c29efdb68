// Stand-in for the Taboola SDK (not served): the SDK's state after Taboola.init. The stand-in has
// no advertising id source, so getAdvertisingIdInfo answers null.
package com.taboola.android;

import com.taboola.android.global_components.advertisingid.AdvertisingIdInfo;

public class TaboolaImpl {
    private PublisherInfo publisherInfo;

    void setPublisherInfo(PublisherInfo publisherInfo) {
        this.publisherInfo = publisherInfo;
    }

    public AdvertisingIdInfo getAdvertisingIdInfo() {
        return null;
    }
}
