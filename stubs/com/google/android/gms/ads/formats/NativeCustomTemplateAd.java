// Stand-in for Google Mobile Ads (play-services-ads is not served): a native ad of a custom
// template, read asset by asset. The stand-in's template has the text asset "Headline" (the word
// "Ad") and the image asset "Image" (the placeholder creative); other assets are absent.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.PlaceholderAdView;

public class NativeCustomTemplateAd {

    public interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    public interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }

    private final Context context;
    private final OnCustomClickListener clickListener;

    public NativeCustomTemplateAd(Context context, OnCustomClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public CharSequence getText(String assetName) {
        return "Headline".equals(assetName) ? "Ad" : null;
    }

    public NativeAd.Image getImage(String assetName) {
        if (!"Image".equals(assetName)) {
            return null;
        }
        final Uri uri = PlaceholderAdView.toImageUri(context, 300, 250);
        return new NativeAd.Image() {
            @Override
            public Uri getUri() {
                return uri;
            }
        };
    }

    public void performClick(String assetName) {
        if (clickListener != null) {
            clickListener.onCustomClick(this, assetName);
        }
    }

    /**
     * Does nothing here. The SDK reports the impression to the ad server.
     */
    public void recordImpression() {
    }
}
