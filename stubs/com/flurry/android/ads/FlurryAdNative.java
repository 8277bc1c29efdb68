// Stand-in for the Flurry ads SDK (not served): a native ad of one ad space. fetchAd serves the
// placeholder on the main thread after it returns: text assets are the word "Ad" and image assets
// are file addresses of the placeholder creative. Before FlurryAgent.init with a key, a fetch
// fails with FETCH. The tracking view reports its impression and its taps.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.PlaceholderAdView;

import java.util.HashMap;
import java.util.Map;

public class FlurryAdNative {
    private final Context context;
    private final String adSpace;
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public String getAdSpace() {
        return adSpace;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!FlurryAgent.isSessionActive()) {
                listener.onError(this, FlurryAdErrorType.FETCH, 1);
                return;
            }
            String image = PlaceholderAdView.toImageUri(context, 300, 157).toString();
            String logo = PlaceholderAdView.toImageUri(context, 40, 40).toString();
            assets.put("headline", new FlurryAdNativeAsset("Ad"));
            assets.put("source", new FlurryAdNativeAsset("Ad"));
            assets.put("secHqImage", new FlurryAdNativeAsset(image));
            assets.put("secBrandingLogo", new FlurryAdNativeAsset(logo));
            assets.put("secHqBrandingLogo", new FlurryAdNativeAsset(logo));
            listener.onFetched(this);
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    /**
     * Logs the impression at once, even for a view that is never shown, whereas Flurry logs it
     * only once the tracking view is visible on screen.
     */
    public void setTrackingView(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(this);
            }
        });
        if (listener != null) {
            listener.onImpressionLogged(this);
        }
    }

    public void destroy() {
        listener = null;
        assets.clear();
    }
}
