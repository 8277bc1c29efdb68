// Stand-in for Google Mobile Ads (play-services-ads is not served): a banner slot. loadAd fills
// it with the placeholder creative at the first ad size and then reports onAdLoaded, on the main
// thread after the call returns, as the SDK does; a request without an ad unit or a size fails
// with ERROR_CODE_INVALID_REQUEST.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.PlaceholderAdView;

public class PublisherAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private AdSize[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set again here. The SDK throws IllegalStateException when the ad unit id is set a
        // second time.
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void loadAd(PublisherAdRequest request) {
        final AdSize size = adSizes != null && adSizes.length > 0 ? adSizes[0] : null;
        mainHandler.post(() -> {
            // A missing ad unit or size is reported through onAdFailedToLoad here. The SDK throws
            // IllegalStateException from loadAd instead.
            if (TextUtils.isEmpty(adUnitId) || size == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
                return;
            }
            removeAllViews();
            Context context = getContext();
            addView(new PlaceholderAdView(context), new LayoutParams(
                    PlaceholderAdView.toPixels(context, size.getWidth()),
                    PlaceholderAdView.toPixels(context, size.getHeight())));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
