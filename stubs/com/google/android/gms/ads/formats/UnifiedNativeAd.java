// Stand-in for Google Mobile Ads (play-services-ads is not served): a native ad whose assets the
// app lays out itself. The stand-in serves the placeholder: the headline is the word "Ad" and the
// media view shows the placeholder creative.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getAdvertiser() {
        return null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
