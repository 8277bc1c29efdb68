// Stand-in for the IMA SDK's AdsLoader: keeps the listeners told when an ads manager has loaded.
// No ad server is reached: the stand-in ImaAdsLoader reports its placeholder ad through here.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final List<AdsLoadedListener> adsLoadedListeners = new ArrayList<>();

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        adsLoadedListeners.add(listener);
    }

    /** Tells the listeners an ads manager has loaded; not a member of the SDK's API. */
    public void notifyAdsManagerLoaded() {
        // The event carries no ads manager, whereas the SDK's AdsManagerLoadedEvent hands one out
        // through getAdsManager.
        AdsManagerLoadedEvent event = new AdsManagerLoadedEvent() {
        };
        for (AdsLoadedListener listener : new ArrayList<>(adsLoadedListeners)) {
            listener.onAdsManagerLoaded(event);
        }
    }
}
