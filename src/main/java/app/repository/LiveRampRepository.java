/*
 * Builds one request from the advertising id, an optional IP address, the current time and a user
 * agent string, then enqueues it. Nothing is returned and both callbacks only log, so callers
 * never learn the outcome.
 */
package app.repository;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import net.telvanor.news.api.LiveRampApi;
import net.telvanor.news.api.model.LiveRampRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the device's advertising id to LiveRamp. Fire and forget: the outcome is only logged.
 */
public final class LiveRampRepository {
    private static final String TAG = "LiveRampRepository";
    static final String LIVERAMP_URL = "https://liveramp.example/liveramp";
    static final String API_KEY = "news-app";
    private final LiveRampApi liveRampApi;

    public LiveRampRepository(LiveRampApi liveRampApi) {
        Intrinsics.checkNotNullParameter(liveRampApi, "liveRampApi");
        this.liveRampApi = liveRampApi;
    }

    public final void sendUserData(String adId, String ipAddress) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        // Example: release 13 on a device whose model is X1 gives "Android 13; X1".
        String userAgent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        // The timestamp is epoch milliseconds written as a decimal string; ipAddress is not
        // null-checked, unlike adId.
        LiveRampRequest request = new LiveRampRequest("android", adId, ipAddress, String.valueOf(System.currentTimeMillis()), userAgent);
        this.liveRampApi.sendDataToLiveRamp(LIVERAMP_URL, API_KEY, request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Every HTTP status arrives here, error statuses included, and is only logged.
                Logger.debug(TAG, "LiveRamp answered " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.error(TAG, "Sending to LiveRamp failed", t);
            }
        });
    }
}
