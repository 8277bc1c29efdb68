/*
 * Loads an outstream video ad into a new view and sends its outcome back through the banner
 * options. A started ad reaches the options' listener as a loaded banner wrapped in a TrackedView.
 * A failure falls back to an ordinary banner request with the same options. Animation progress
 * goes to the caller's resize listener. The tag URL is set only after the state listener is
 * attached.
 */
package ads.outstream;

import android.content.Context;

import com.zaltevio.android.ads.outstream.view.OutstreamAdView;

import app.ads.DfpBannerOptions;
import app.ads.AdsSdk;
import app.ads.TrackedView;

import logging.Logger;

public class OutstreamAdLoader {
    public static final String TAG = OutstreamAdLoader.class.getSimpleName();

    public static void loadOutstreamAd(final DfpBannerOptions options, Context context, final OutstreamResizeListener resizeListener) {
        final OutstreamAdView adView = new OutstreamAdView(context);
        adView.setOutstreamStateListener(new OutstreamAdView.OutstreamStateListener() {
            @Override
            public void onAdStarted() {
                Logger.info(TAG, "Outstream attempt");
                // The outstream view is delivered through the same banner-loaded callback, so
                // options.getListener() must not return null.
                options.getListener().onBannerLoaded(new TrackedView(adView));
            }

            @Override
            public void onAdFailed() {
                Logger.warn(TAG, "Outstream failure, attempting dfp display fallback");
                AdsSdk.getAdManager().loadBannerAd(options);
            }

            @Override
            public void onAnimationProgress() {
                // Runs on every animation progress event, so onResize may fire many times, and
                // resizeListener must not be null.
                resizeListener.onResize();
            }
        });
        adView.setAdTagUrl(AdsSdk.getAdManager().buildOutstreamTagUrl(options));
    }

    public interface OutstreamResizeListener {
        void onResize();
    }
}
