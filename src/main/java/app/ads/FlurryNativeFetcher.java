package app.ads;

import android.content.Context;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;

import logging.Logger;

class FlurryNativeFetcher {

    private static final String logTag = FlurryNativeFetcher.class.getSimpleName();
    private static FlurryNativeFetcher instance = new FlurryNativeFetcher();

    /**
     * Every fetched ad is added. Ads are removed once fetched or failed; only failed ads are
     * destroyed here.
     */
    private Queue<FlurryAdNative> pendingAds = new LinkedList<>();
    /**
     * Each ad's own caller, so overlapping fetches each get their own result. Weak keys let an ad
     * that is no longer referenced drop its entry.
     */
    private Map<FlurryAdNative, FetchCallback> callbacks = new WeakHashMap<>();

    static FlurryNativeFetcher getInstance() {
        return instance;
    }

    private FlurryNativeFetcher() {

    }

    synchronized void fetchAd(Context context, String adSpace, FetchCallback callback) {
        // With a null context, nothing is fetched and the callback is never called.
        if (context != null) {
            Logger.info(logTag, "Fetching Ad now");
            FlurryAdNative flurryAdNative = new FlurryAdNative(context, adSpace);
            callbacks.put(flurryAdNative, callback);
            flurryAdNative.setListener(nativeListener);
            pendingAds.add(flurryAdNative);
            flurryAdNative.fetchAd();
        } else {
            Logger.info(logTag, "Context is null, not fetching Ad");
        }
    }

    /**
     * One listener is shared by all ads, so ads are told apart only by the argument.
     */
    private FlurryAdNativeListener nativeListener = new FlurryAdNativeListener() {
        @Override
        public synchronized void onFetched(FlurryAdNative fan) {
            pendingAds.remove(fan);
            callbacks.get(fan).onFetched(fan);
        }

        @Override
        public void onShowFullscreen(FlurryAdNative fan) {

        }

        @Override
        public void onCloseFullscreen(FlurryAdNative fan) {
            Logger.info(logTag, "onCloseFullscreen " + fan.getAdSpace());
        }

        @Override
        public void onAppExit(FlurryAdNative fan) {

        }

        @Override
        public void onClicked(FlurryAdNative fan) {
            Logger.info(logTag, "onClicked " + fan.getAdSpace());
        }

        @Override
        public void onImpressionLogged(FlurryAdNative fan) {
            Logger.info(logTag, "onImpressionLogged " + fan.getAdSpace());
        }

        @Override
        public void onExpanded(FlurryAdNative fan) {

        }

        @Override
        public void onCollapsed(FlurryAdNative fan) {

        }

        @Override
        public void onError(FlurryAdNative fan, FlurryAdErrorType flurryAdErrorType, int errorCode) {
            Logger.warning(logTag, "onFetchFailed error type: " + flurryAdErrorType.name()
                    + ", error code: " + errorCode);
            // Destroy only ads this fetcher still tracks, and drop them so the queue does not keep
            // failed ads.
            if (pendingAds.contains(fan)) {
                fan.destroy();
                pendingAds.remove(fan);
            }
            // The ad's callback is notified even when the ad was not in the queue.
            callbacks.get(fan).onFetchFailed();
        }
    };

    interface FetchCallback {

        void onFetched(FlurryAdNative fan);
        void onFetchFailed();

    }
}
