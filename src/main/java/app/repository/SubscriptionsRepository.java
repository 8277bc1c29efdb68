/*
 * Implements SubscriptionChecker over an asynchronous entitlement request. The callback parses the
 * JSON answer, writes one boolean into AccessState, then runs onChecked, so the listener always
 * sees the status already updated. Both callback paths end the same way, so onChecked runs once
 * per request whatever happens. reset hands straight to AccessState.
 */
package app.repository;

import org.json.JSONObject;

import app.core.AccessState;
import app.core.FlavorConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import net.telvanor.news.api.SubscriptionsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the subscriptions service whether the signed-in reader is entitled to premium stories and
 * records the answer in the access state. Anything but an explicit "entitled": true (an error, a
 * refused token, an unreadable answer) counts as not entitled.
 */
public final class SubscriptionsRepository implements SubscriptionChecker {
    private static final String TAG = "SubscriptionsRepository";
    static final String ENTITLEMENT_URL = "https://news-station.example/subscriptions/entitlement";
    private final SubscriptionsApi subscriptionsApi;
    private final AccessState userManager;

    public SubscriptionsRepository(SubscriptionsApi subscriptionsApi, AccessState userManager) {
        Intrinsics.checkNotNullParameter(subscriptionsApi, "subscriptionsApi");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.subscriptionsApi = subscriptionsApi;
        this.userManager = userManager;
    }

    @Override
    public void checkSubscription(String subscription, Function0<Unit> onChecked) {
        this.subscriptionsApi.isUserEntitled(ENTITLEMENT_URL, FlavorConfig.getFlavor(), subscription).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Starts false, so any exception thrown inside the try leaves the reader not
                // entitled.
                boolean entitled = false;
                // try-with-resources closes the body even when parsing throws, and it accepts a
                // null body, skipping the close.
                try (ResponseBody body = response.body()) {
                    // A refused status stops the check before the body is read. Example:
                    // {"entitled": true} gives true; a missing key or a value that is not a
                    // boolean gives false.
                    entitled = response.isSuccessful() && body != null && new JSONObject(body.string()).optBoolean("entitled", false);
                } catch (Exception e) {
                    Logger.error(TAG, "Unreadable entitlement answer", e);
                }
                // Set before onChecked so the callback reads the new status.
                userManager.setStatus(entitled);
                onChecked.invoke();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.error(TAG, "Entitlement check failed", t);
                // A network failure also clears the entitlement instead of keeping the previous
                // status.
                userManager.setStatus(false);
                onChecked.invoke();
            }
        });
    }

    @Override
    public void reset() {
        this.userManager.reset();
    }
}
