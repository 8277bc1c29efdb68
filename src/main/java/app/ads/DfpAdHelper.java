/*
 * Loads a Google Ad Manager banner into a PublisherAdView that the caller supplies. When a uuid is
 * given, it first passes a size and the uuid to com.amazon.device.ads.f_2 and builds the request
 * from that loader's response. Every request path goes through applyTargeting, which adds the
 * Facebook adapter extras, the static test device ids, page and position targeting, and the
 * content URL. Load results reach the caller's DfpLoadListener from the view's AdListener. The
 * single instance is reached through getInstance, and setContext supplies the context for the
 * loader.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import logging.Logger;

public class DfpAdHelper {

    private static final String logTag = DfpAdHelper.class.getSimpleName();
    private static DfpAdHelper instance;
    /**
     * Static and shared by all callers; AdRequestManager's configure sets it.
     */
    private static String[] testDeviceIds;
    /**
     * Applied to the view after a successful loader response in the uuid path. They match the
     * 320x50 and 300x250 slots passed to h_2.
     */
    private static final AdSize banner = new AdSize(320, 50);
    private static final AdSize mediumRectangle = new AdSize(300, 250);

    /**
     * Null until setContext is called. It is used only to construct the loader in the uuid path.
     */
    private Context context;

    private DfpAdHelper() {
    }

    static DfpAdHelper getInstance() {
        if (instance == null) {
            instance = new DfpAdHelper();
        }
        return instance;
    }

    static void setTestDeviceIds(String[] ids) {
        testDeviceIds = ids;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * When neither uuid is set, the targeted request is sent at once. Otherwise a banner uuid wins
     * over a rect uuid and picks the 320x50 or 300x250 slot. The view is loaded whether the loader
     * reports a response or an error: from a builder made from the response, or from a plain
     * builder. A null view returns without calling the listener.
     */
    void loadAd(final PublisherAdView adView, AdSize adSize, final String bannerUuid, final String rectUuid,
                final String pageName, final Integer position, final String contentUrl, final DfpLoadListener listener) {
        if (adView == null) {
            return;
        }
        final Bundle extras = new FacebookAdapter.FacebookExtrasBundleBuilder()
                .setNativeAdChoicesIconExpandable(false)
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Logger.info(logTag, "Ad Closed.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.warning(logTag, "Ad Failed due to: " + errorCodeToString(errorCode));
                // Only the numeric code reaches the listener; the readable name is only logged.
                listener.onAdFailed(Integer.toString(errorCode));
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Logger.info(logTag, "Ad Left Application.");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
            }
        });
        // Set before any request so that the plain path uses the caller's size. The response
        // callback may replace it later.
        adView.setAdSizes(adSize);

        if (TextUtils.isEmpty(bannerUuid) && TextUtils.isEmpty(rectUuid)) {
            Logger.info(logTag, "No uuids for a9 call");
            PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();
            request = applyTargeting(request, pageName, position, contentUrl, extras);
            adView.loadAd(request.build());
        } else {
            com.amazon.device.ads.f_2 loader = new com.amazon.device.ads.f_2(context);
            if (!TextUtils.isEmpty(bannerUuid)) {
                loader.a(new com.amazon.device.ads.h_2(320, 50, bannerUuid));
            } else if (!TextUtils.isEmpty(rectUuid)) {
                loader.a(new com.amazon.device.ads.h_2(300, 250, rectUuid));
            }

            loader.a(new com.amazon.device.ads.d_2() {
                @Override
                public void a(com.amazon.device.ads.g_2 adResponse) {
                    Logger.info(logTag, "a9 ad load has succeeded");
                    if (rectUuid != null) {
                        adView.setAdSizes(mediumRectangle);
                    } else if (bannerUuid != null) {
                        adView.setAdSizes(banner);
                    }
                    PublisherAdRequest.Builder request = com.amazon.device.ads.i_2.a.a(adResponse);
                    request = applyTargeting(request, pageName, position, contentUrl, extras);
                    adView.loadAd(request.build());
                }

                @Override
                public void a(com.amazon.device.ads.a_2 adError) {
                    Logger.warning(logTag, "Oops a9 ad load has failed: " + adError.b());
                    PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();
                    request = applyTargeting(request, pageName, position, contentUrl, extras);
                    adView.loadAd(request.build());
                }
            });
        }
    }

    /**
     * Changes the builder it is given and returns that same builder. Page and position are added
     * only together: a page with a null position, or the other way round, adds neither. Position 3
     * becomes pos=3. Each test id is registered on the request and also through
     * com.facebook.ads.f_2.
     */
    private PublisherAdRequest.Builder applyTargeting(PublisherAdRequest.Builder request, String pageName,
                                                      Integer position, String contentUrl, Bundle facebookExtras) {
        request.addNetworkExtrasBundle(FacebookAdapter.class, facebookExtras);

        if (testDeviceIds != null && testDeviceIds.length > 0) {
            for (String testDeviceId : testDeviceIds) {
                request.addTestDevice(testDeviceId);
                com.facebook.ads.f_2.a(testDeviceId);
            }
        }

        if (position != null && pageName != null) {
            request.addCustomTargeting("page", pageName);
            request.addCustomTargeting("pos", String.valueOf(position));
        }

        if (contentUrl != null) {
            request.setContentUrl(contentUrl);
            Logger.info(logTag, "Content url exists: " + contentUrl);
        }
        return request;

    }

    /**
     * Gets a string error reason from an error code.
     */
    private String errorCodeToString(int errorCode) {
        // Any code other than the four handled constants falls through to Unknown errorCode.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return ("ERROR_CODE_INTERNAL_ERROR");

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return ("ERROR_CODE_INVALID_REQUEST");

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return ("ERROR_CODE_NETWORK_ERROR");

            case AdRequest.ERROR_CODE_NO_FILL:
                return ("ERROR_CODE_NO_FILL");
        }

        return ("Unknown errorCode.");
    }

    interface DfpLoadListener {
        void onAdLoaded();

        void onAdFailed(String errorMessage);
    }
}
