/*
 * Builds ad unit paths and tag URLs, and starts banner, native and Gemini ad loads, passing each
 * result to the request's own listener. The constructor sets baseAdPath from the two ad units and
 * stores the test device ids as static state in DfpAdHelper and DfpNativeLoader. It also starts
 * Flurry and passes the Amazon key to com.amazon.device.ads.b_2. Banner loads go through
 * DfpAdHelper, native loads through DfpNativeLoader and Gemini loads through FlurryNativeFetcher,
 * and each of these is a singleton.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.cellit.cellitnews.ktvl.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Map;

import logging.Logger;
import params.CustomParamsEncoder;

public class AdRequestManager {

    private static final String logTag = AdRequestManager.class.getSimpleName();

    private String baseAdPath;
    private String contentUrl;
    private Context context;
    private DfpAdListener listener;

    /**
     * configure runs first so that baseAdPath exists before any load. The context and listener
     * fields are assigned only after the SDK calls, which take the context argument directly.
     */
    public AdRequestManager(@NonNull Context context, @NonNull AdConfig config) {
        configure(config.getPrimaryAdUnit(), config.getSecondaryAdUnit(), config.getTestDeviceIds(), config.getContentUrl());
        initFlurry(config.getFlurryApiKey(), context);
        com.amazon.device.ads.b_2.a(config.getAmazonAppKey(), context);

        this.context = context;
        this.listener = config.getListener();
    }

    /**
     * The test device ids are static in both loaders, so constructing another AdRequestManager
     * replaces them for all callers.
     */
    private void configure(String primaryAdUnit, String secondaryAdUnit, String[] testDeviceIds, String contentUrl) {
        baseAdPath = buildPath(primaryAdUnit, secondaryAdUnit);
        this.contentUrl = contentUrl;
        DfpAdHelper.setTestDeviceIds(testDeviceIds);
        DfpNativeLoader.setTestDeviceIds(testDeviceIds);
    }

    private void initFlurry(String flurryApiKey, Context context) {
        FlurryAgent.init(context, flurryApiKey);
    }

    /**
     * Adds the optional suffix and a vpos parameter to the base path, then fills the
     * dfp_video_ad_tag_url_format resource with that path and the encoded custom params. Example:
     * base /111/news, suffix video and position preroll give /111/news/video&vpos=preroll.
     */
    public String buildVideoTagUrl(@Nullable String adUnitSuffix, @Nullable String position,
                                   Map<String, Object> customParams) {
        String adPath;
        if (!TextUtils.isEmpty(adUnitSuffix)) {
            adPath = String.format("%s/%s", baseAdPath, adUnitSuffix);
        } else {
            adPath = baseAdPath;
        }
        if (!TextUtils.isEmpty(position)) {
            adPath = adPath.concat(String.format("&vpos=%s", position));
        }

        String cust = CustomParamsEncoder.encode(customParams);
        // If encoding gives an empty result, cust goes into the format unchanged, without the
        // cust_params prefix.
        if (!TextUtils.isEmpty(cust)) {
            cust = String.format("&cust_params=%s", cust);
        }
        String url = context.getString(R.string.dfp_video_ad_tag_url_format, adPath, cust);
        return url;
    }

    /**
     * The position goes through String.valueOf(Object), so a null position becomes the text null
     * in the custom params.
     */
    public String buildOutstreamTagUrl(DfpBannerOptions options) {
        String adPath = buildAdUnitPath(options.getAdUnitSuffix());
        String pageName = options.getPageName();
        String position = String.valueOf(options.getPosition());
        String cust = context.getString(R.string.outstream_custom_params, pageName, position);
        String url = context.getString(R.string.outstream_ad_tag_url_format, adPath, cust);
        Logger.info(logTag, "Outstream ad tag url: " + url);
        return url;
    }

    /**
     * Creates a new PublisherAdView on each call and sets its unit id to the base path plus the
     * suffix; DfpAdHelper then sets the sizes and sends the request. On load, each listener gets
     * its own TrackedView around the same view. On failure, the message sent to the config
     * listener starts with the unit path, for example "/111/news/top 3".
     */
    public void loadBannerAd(DfpBannerOptions options) {
        final PublisherAdView dfpBanner = new PublisherAdView(context);
        String adUnitSuffix = options.getAdUnitSuffix();
        final String adUnitPath = buildAdUnitPath(adUnitSuffix);
        Logger.debug(logTag, "DFP Ad Unit: " + adUnitPath);
        dfpBanner.setAdUnitId(adUnitPath);
        DfpAdHelper.getInstance().loadAd(
                dfpBanner, options.getAdSize(), options.getBannerUuid(), options.getRectUuid(),
                options.getPageName(), options.getPosition(), options.getContentUrl(),
                new DfpAdHelper.DfpLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        Logger.info(logTag, "Dfp Ad Loaded");
                        // The options listener is called without a null check, so banner options
                        // must carry a listener.
                        options.getListener().onBannerLoaded(new TrackedView(dfpBanner));
                        if (listener != null) {
                            listener.onBannerLoaded(new TrackedView(dfpBanner));
                        }
                    }

                    @Override
                    public void onAdFailed(String message) {
                        Logger.info(logTag, "Dfp Ad Load Failed");
                        options.getListener().onBannerFailed(message);
                        if (listener != null) {
                            listener.onBannerFailed(adUnitPath + " " + message);
                        }
                    }
                });
    }

    /**
     * Loads a native ad for the base path plus the request's ad space, and gives unified and
     * custom template results to the request listener inside NativeAdWrapper. A failure also goes
     * to the config listener's onBannerFailed, with the unit path in front, in the same way as a
     * banner failure.
     */
    public void loadNativeAd(NativeAdRequest request) {
        String adUnitSuffix = request.getAdSpace();
        final String adUnitPath = buildAdUnitPath(adUnitSuffix);
        Logger.debug(logTag, "Native DFP Ad Unit: " + adUnitPath);
        String customTemplateId = contentUrl;
        DfpNativeLoader.getInstance().loadNativeAd(
                context, adUnitPath, customTemplateId, request.getContentUrl(),
                new DfpNativeLoader.NativeAdListener() {
                    @Override
                    public void onUnifiedAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        request.getListener().onUnifiedLoaded(new NativeAdWrapper(unifiedNativeAd));
                    }

                    @Override
                    public void onCustomTemplateAdLoaded(NativeCustomTemplateAd customTemplateAd) {
                        request.getListener().onCustomTemplateLoaded(new NativeAdWrapper(customTemplateAd));
                    }

                    @Override
                    public void onAdFailed(String message) {
                        Logger.info(logTag, "Native Dfp Ad Load Failed: " + message);
                        request.getListener().onNativeFailed(message);
                        if (listener != null) {
                            listener.onBannerFailed(adUnitPath + " " + message);
                        }
                    }
                });
    }

    /**
     * A null or empty suffix returns the base path alone; otherwise the suffix is added after a
     * slash, so /111/news and top give /111/news/top.
     */
    private String buildAdUnitPath(String adUnitSuffix) {
        String adPath;
        if (!TextUtils.isEmpty(adUnitSuffix)) {
            adPath = String.format("%s/%s", baseAdPath, adUnitSuffix);
        } else {
            adPath = baseAdPath;
        }
        return adPath;
    }

    /**
     * Gives the base path with a leading slash: 111 and news give /111/news. A null unit is
     * formatted as the text null.
     */
    private String buildPath(String primaryAdUnit, String secondaryAdUnit) {
        return String.format("/%s/%s", primaryAdUnit, secondaryAdUnit);
    }

    /**
     * Wraps each fetched Flurry ad in a GeminiAd for the request listener. A failure reaches the
     * listener with no detail.
     */
    public void loadGeminiAd(GeminiAdRequest request) {
        // FlurryNativeFetcher keeps each ad's callback, so overlapping requests each get their own
        // result.
        FlurryNativeFetcher.getInstance().fetchAd(context, request.getAdSpace(),
                new FlurryNativeFetcher.FetchCallback() {
                    @Override
                    public void onFetched(FlurryAdNative fan) {
                        Logger.info(logTag, "Gemini Ad loaded " + fan.toString());
                        GeminiAd ad = new GeminiAd(fan);
                        request.getListener().onGeminiLoaded(ad);
                    }

                    @Override
                    public void onFetchFailed() {
                        Logger.info(logTag, "Gemini Ad load failed");
                        request.getListener().onGeminiFailed();
                    }
                }
        );
    }

    /**
     * Only DfpAdHelper gets the new context. The context field this manager uses for views,
     * strings and native loads keeps the constructor's value.
     */
    public void setContext(Context context) {
        DfpAdHelper.getInstance().setContext(context);
    }

    /**
     * Implemented by each banner request's listener and by the optional listener in the config;
     * the config listener also receives native failures.
     */
    public interface DfpAdListener {

        /**
         * Called when an ad has been successfully loaded.
         *
         * @param trackedAd a tracking wrapper for the ad view
         */
        void onBannerLoaded(TrackedView trackedAd);

        /**
         * Called when an ad request failed.
         *
         * @param errorMessage a message describing the failure
         */
        void onBannerFailed(@NonNull String errorMessage);
    }

    public interface DfpNativeListener {

        /**
         * Called when an unified native ad has been successfully loaded.
         *
         * @param ad native ad wrapper object
         */
        void onUnifiedLoaded(NativeAdWrapper ad);

        /**
         * Called when an custom template native ad has been successfully loaded.
         *
         * @param ad custom template native ad wrapper object
         */
        void onCustomTemplateLoaded(NativeAdWrapper ad);

        /**
         * Called when an ad request failed.
         *
         * @param errorMessage a message describing the failure
         */
        void onNativeFailed(@NonNull String errorMessage);

    }

    public interface GeminiAdListener {

        /**
         * Called when an ad request is successfully loaded
         *
         * @param ad gemini ad object
         */
        void onGeminiLoaded(GeminiAd ad);

        /**
         * Called when an ad request failed.
         */
        void onGeminiFailed();

    }
}
