// Stand-in for Google Mobile Ads (play-services-ads is not served): loads one native ad for an ad
// unit. The stand-in serves the placeholder: a custom template ad when a template was asked for,
// else a unified ad, reported on the main thread after loadAd returns; with neither asked for, or
// no ad unit, the load fails with ERROR_CODE_NO_FILL or ERROR_CODE_INVALID_REQUEST.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored. The SDK sends its targeting and test devices with the ad request.
     */
    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(builder.adUnitId)) {
                fail(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else if (builder.customTemplateListener != null) {
                builder.customTemplateListener.onCustomTemplateAdLoaded(
                        new NativeCustomTemplateAd(builder.context, builder.customClickListener));
            } else if (builder.unifiedListener != null) {
                builder.unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            } else {
                fail(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    private void fail(int errorCode) {
        if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(errorCode);
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener customTemplateListener;
        private NativeCustomTemplateAd.OnCustomClickListener customClickListener;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** A null template id asks for no template. */
        public Builder forCustomTemplateAd(String templateId,
                                           NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener listener,
                                           NativeCustomTemplateAd.OnCustomClickListener clickListener) {
            if (!TextUtils.isEmpty(templateId)) {
                this.customTemplateListener = listener;
                this.customClickListener = clickListener;
            }
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
