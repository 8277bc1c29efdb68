/*
 * Loads one native ad per call through the Google AdLoader. Each load asks for either a custom
 * template ad with the given template id or a unified native ad, and reports the outcome to a
 * NativeAdListener. The test device ids are static state set from AdRequestManager's configure.
 * The content URL is added only when it is non-null. Unlike DfpAdHelper, this class adds no page
 * or position targeting and no Facebook extras.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import logging.Logger;

class DfpNativeLoader {

    private static final String logTag = DfpNativeLoader.class.getSimpleName();
    private static String[] testDeviceIds;
    private static DfpNativeLoader instance;

    static DfpNativeLoader getInstance() {
        if (instance == null) {
            instance = new DfpNativeLoader();
        }
        return instance;
    }

    private DfpNativeLoader() {

    }

    static void setTestDeviceIds(String[] ids) {
        testDeviceIds = ids;
    }

    void loadNativeAd(Context context, String adUnitId, String customTemplateId, String contentUrl,
                      final NativeAdListener listener) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forCustomTemplateAd(customTemplateId, listener::onCustomTemplateAdLoaded, null)
                .forUnifiedNativeAd(listener::onUnifiedAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // The error code is sent as its decimal string, so 3 becomes "3", with no
                        // readable name.
                        listener.onAdFailed(String.valueOf(errorCode));
                    }
                })
                .build();
        PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();
        if (testDeviceIds != null && testDeviceIds.length > 0) {
            for (String testDeviceId : testDeviceIds) {
                request.addTestDevice(testDeviceId);
            }
        }

        if (contentUrl != null) {
            request.setContentUrl(contentUrl);
            Logger.info(logTag, "Content url exists: " + contentUrl);
        }
        adLoader.loadAd(request.build());
    }

    public interface NativeAdListener {

        void onUnifiedAdLoaded(UnifiedNativeAd ad);

        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);

        void onAdFailed(String message);
    }
}
